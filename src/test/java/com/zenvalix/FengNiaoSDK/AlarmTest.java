/*
 * Tests the notification alarms of AlarmReceiver against Robolectric's shadow AlarmManager and
 * NotificationManager. Register schedules an alarm and stores an entry under the id's key in the
 * "Notification" preferences. When the alarm fires, it posts a notification whose tap opens
 * CUnityPlayerActivity. A one-shot entry is then deleted, while a repeating one stays and repeats
 * once a day. Unregister removes both the alarm and the entry, and a boot broadcast arms saved
 * entries again even with no activity alive. Each test first clears static state with Game.reset
 * and starts a fresh game.
 */
package com.zenvalix.FengNiaoSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.sdk.AlarmReceiver;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    /**
     * 86,400,000 ms, the interval that a repeating registration must get.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    @Before
    public void setUp() throws Exception {
        Game.reset();
        Game.start();
    }

    private ShadowAlarmManager alarmShadow() {
        return shadowOf(alarms);
    }

    /**
     * Reads what Register stored for this id, or -1 when there is no entry; the tests read 1 as
     * "registered" and -1 as "removed".
     */
    private int saved(int id) {
        SharedPreferences sp = app.getSharedPreferences("Notification", Context.MODE_PRIVATE);
        return sp.getInt(String.valueOf(id), -1);
    }

    /**
     * Sending the PendingIntent only queues the broadcast, and idling the main looper makes the
     * receiver run before the caller's assertions.
     */
    private void fire(ScheduledAlarm alarm) throws Exception {
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registeredAlarmFiresAndPostsTheNotification() throws Exception {
        long now = System.currentTimeMillis();
        // The trigger is expected about 5000 ms after now, so the fifth argument, 5, is a delay in
        // seconds.
        AlarmReceiver.Register(0, "daily", "Title", "Body", 5, false, 0, 0);
        ScheduledAlarm alarm = alarmShadow().getNextScheduledAlarm();
        // The 1000 ms tolerance absorbs the time between reading now and Register computing its
        // trigger.
        assertEquals(now + 5000, alarm.getTriggerAtMs(), 1000);
        assertEquals(1, saved(0));

        fire(alarm);
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Title", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Body", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(CUnityPlayerActivity.class.getName(),
                shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        // A one-shot alarm removes its own entry once it has fired.
        assertEquals(-1, saved(0));
    }

    @Test
    public void repeatingEntryStaysSavedWhenItFires() throws Exception {
        AlarmReceiver.Register(0, "daily", "Title", "Body", 5, true, 0, 0);
        ScheduledAlarm alarm = alarmShadow().getNextScheduledAlarm();
        // With true as the sixth argument, the alarm repeats every DAY.
        assertEquals(DAY, alarm.getIntervalMs());
        fire(alarm);
        // Unlike the one-shot case, the entry is still there after firing, so a later boot can arm
        // it again.
        assertEquals(1, saved(0));
    }

    @Test
    public void unregisterCancelsTheAlarmAndTheEntry() {
        AlarmReceiver.Register(0, "daily", "Title", "Body", 5, true, 0, 0);
        AlarmReceiver.Unregister(0);
        assertEquals(0, alarmShadow().getScheduledAlarms().size());
        assertEquals(-1, saved(0));
    }

    @Test
    public void bootArmsTheSavedEntryAgainWithoutAnActivity() {
        AlarmReceiver.Register(0, "daily", "Title", "Body", 5, true, 0, 0);
        // Cancels only the system alarm and keeps the saved entry, then clears both activity
        // references so that the boot path has to work from preferences alone.
        alarms.cancel(alarmShadow().getNextScheduledAlarm().operation);
        UnityPlayer.currentActivity = null;
        CUnityPlayerActivity.currentActivity = null;

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        ScheduledAlarm alarm = alarmShadow().getNextScheduledAlarm();
        // The alarm armed again at boot must not lie in the past and must keep the daily interval.
        assertTrue(alarm.getTriggerAtMs() >= System.currentTimeMillis());
        assertEquals(DAY, alarm.getIntervalMs());
    }

    @Test
    public void thirdPreWeekRuleOnLastDaySixStartsADayLater() {
        AlarmReceiver.Register(0, "daily", "Title", "Body", 5, false, 3, 0);
        long plain = alarmShadow().getNextScheduledAlarm().getTriggerAtMs();
        // The same registration with 6 instead of 0 as the last argument, together with 3 before
        // it, must start exactly one DAY later than the plain one, within a second.
        AlarmReceiver.Register(0, "daily", "Title", "Body", 5, false, 3, 6);
        assertEquals(plain + DAY, alarmShadow().getNextScheduledAlarm().getTriggerAtMs(), 1000);
    }
}
