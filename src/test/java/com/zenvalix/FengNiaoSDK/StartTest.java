/*
 * Tests the launch path. The launcher androidActivity shows a splash that fills its container, and
 * after 3000 ms it starts CUnityPlayerActivity and sets API.isGameStart. A later launch in the
 * same process sees that flag and starts the game at once, with no splash. Starting the game sends
 * Unity the channel string and an AndroidInfo message.
 */
package com.zenvalix.FengNiaoSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.sdk.API;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        Game.reset();
    }

    @Test
    public void launchShowsSplashThenStartsTheGameAndLaterLaunchesGoStraightOn() {
        androidActivity launcher = Robolectric.buildActivity(androidActivity.class).setup().get();
        RelativeLayout container = launcher.findViewById(R.id.viewObj);
        View splash = container.findViewById(R.id.splash1);
        // The container has been laid out with a real size, and the splash must match it exactly.
        assertTrue(container.getWidth() > 0 && container.getHeight() > 0);
        assertEquals(container.getWidth(), splash.getWidth());
        assertEquals(container.getHeight(), splash.getHeight());
        // 2400 ms in, nothing has started; 600 ms more, 3000 in all, starts the game.
        Game.pass(2400);
        assertNull(shadowOf(launcher).getNextStartedActivity());

        Game.pass(600);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(CUnityPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertNull(container.findViewById(R.id.splash1));
        assertTrue(API.isGameStart);

        // API.isGameStart is static and still true from the first launch, so this launcher skips
        // the splash.
        androidActivity again = Robolectric.buildActivity(androidActivity.class).setup().get();
        assertEquals(CUnityPlayerActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertNull(again.findViewById(R.id.splash1));
    }

    @Test
    public void gameStartSendsChannelAndDeviceInfoToUnity() {
        Game.start();
        // The channel string sent during start, compared whole.
        assertEquals("1001#1#todo#com.zenvalix.FengNiaoSDK#FengNiao#1#",
                Game.sent("GameChannelCallBack").get(0));
        List<String> info = Game.sent("AndroidInfo");
        assertTrue(info.size() >= 1);
        String[] fields = info.get(0).split("#", -1);
        // With the -1 limit the message splits into exactly eight fields, empty ones included.
        assertEquals(8, fields.length);
        // Field 1 holds the battery level in DeviceInfoTest; with no battery broadcast sent here
        // it is "100".
        assertEquals("100", fields[1]);
        assertEquals("expend2", fields[7]);
    }

    @Test
    public void gameChannelSendsTheChannelString() {
        Game.start();
        API.GameChannel();
        List<String> sent = Game.sent("GameChannelCallBack");
        // Only the newest message is compared, because the start already sent one.
        assertEquals("1001#1#todo#com.zenvalix.FengNiaoSDK#FengNiao#1", sent.get(sent.size() - 1));
    }
}
