/*
 * Schedules local notifications with AlarmManager and shows them when the alarm fires. The public
 * Register turns a delay and weekday rules into a trigger time and wraps it in a
 * BleachNotification, which pushes repeating ones past the current time. It then arms an alarm
 * keyed by the id and saves the fields to the "Notification" SharedPreferences. onReceive posts
 * the notification from the intent extras, or after boot reloads the saved entries and re-arms
 * them without saving again. Unregister and non-repeating alarms mark an id with -1 so it is not
 * reloaded.
 */
package com.sdk;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.zenvalix.FengNiaoSDK.CUnityPlayerActivity;
import com.zenvalix.FengNiaoSDK.R;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AlarmReceiver extends BroadcastReceiver {
	/**
	 * One day in milliseconds, 86,400,000, used as the setRepeating interval.
	 */
	final static int RepeatInterval = 1000 * 60 * 60 * 24;// 天
	/**
	 * Set on each call of the public Register; GetNextRepeatTime reads it for preWeek 4, so in a
	 * process where Register has not run it is still 0.
	 */
	public static long nowTime = 0;//获取当天0点数据
	/**
	 * Upper bound of the ids LoadAllNotification scans, so with 1 only id 0 is restored after
	 * boot.
	 */
	final static int NotificationCount = 1;// 消息推送数量

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
	public void onReceive(Context context, Intent intent) {
		// Tapping the notification opens CUnityPlayerActivity; FLAG_UPDATE_CURRENT with request
		// code 0 shares one PendingIntent across all notifications.
		Intent notificationIntent = new Intent(context, CUnityPlayerActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		String action = intent.getAction();

		// Boot path: the saved entries are armed again, and passing false keeps Register from
		// rewriting the prefs it just read.
		if (action != null && action.equals("android.intent.action.BOOT_COMPLETED")) {
			List<BleachNotification> allBleach = LoadAllNotification(context);
			for (BleachNotification b : allBleach) {
				Register(b, false, context);
			}

		} else {
			// A non-repeating alarm fires once, so its stored entry is marked -1 before showing; a
			// missing extra defaults to repeat true and skips this.
			if (!intent.getBooleanExtra("repeat", true)) {
				int id = intent.getIntExtra("id", -1);
				if (id != -1) {
					DisableNotification(context, id);
				}
			}

			NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notify = new Notification.Builder(context)
					.setContentTitle(intent.getStringExtra("title"))
					.setContentText(intent.getStringExtra("content"))
					.setSmallIcon(R.drawable.app_icon)
					.setContentIntent(contentIntent)
					.setAutoCancel(true).build();
			// The id extra doubles as the notification id, so a later alarm with the same id
			// replaces the one on screen.
			nm.notify(intent.getIntExtra("id", 0), notify);
		}
	}


	/**
	 * Computes the first trigger as now plus delaySeconds, shifted by a day according to preWeek
	 * and mlastDay, then arms and persists it. Because the PendingIntent uses FLAG_CANCEL_CURRENT,
	 * it replaces an existing alarm with the same id.
	 */
	public static void Register(int id, String name, String title, String content, int delaySeconds, boolean repeat,int preWeek,int mlastDay) {

		Log.i("tuisong","id:" +id + "content:" + content);
		long resultsTime;
		final Calendar c = Calendar.getInstance();

		c.setTimeInMillis(System.currentTimeMillis());

		// Weekday of the current date; only preWeek 1 and 2 look at it.
		String currDated = getWeekOfDate(new Date());

		c.add(Calendar.SECOND, delaySeconds);//延迟秒数

		long lendtime = System.currentTimeMillis();
		//获取当天0点的时间戳 时间戳-时间戳除以一天的毫秒数的余数
		nowTime = lendtime -  (lendtime + 8*60*60*1000) % RepeatInterval;
		// preWeek 1 fires after the delay on Monday, Wednesday, Friday or Sunday and one day later
		// otherwise. preWeek 2 does the same for Tuesday, Thursday and Saturday. preWeek 3 and 4
		// add a day only when mlastDay is 6, and any other value uses the plain delay.
		if(preWeek==1){

			if(currDated== "星期一" || currDated== "星期三"||currDated=="星期五"||currDated =="星期日"){
				resultsTime = c.getTimeInMillis();
			}else {
				resultsTime =c.getTimeInMillis() + RepeatInterval;//用时间戳
			}
		}else if(preWeek==2){
			if(currDated== "星期二" || currDated == "星期四"||currDated=="星期六"){
				resultsTime = c.getTimeInMillis();
			}else {
				resultsTime =c.getTimeInMillis() + RepeatInterval;//用时间戳
			}

		}else if(preWeek==3){
			if(mlastDay!=6){
				resultsTime = c.getTimeInMillis();
			}else {
				resultsTime =c.getTimeInMillis() + RepeatInterval;//用时间戳
			}

		}else if(preWeek==4){
			if(mlastDay!=6){
				resultsTime = c.getTimeInMillis();
			}else {
				resultsTime =c.getTimeInMillis() + RepeatInterval;//用时间戳
			}

		}else {
			resultsTime = c.getTimeInMillis();

		}

		BleachNotification b = new BleachNotification(id, name, title, content, resultsTime, repeat,preWeek,mlastDay);
		// For a repeating entry the constructor may have moved resultsTime forward; true saves the
		// entry so the boot path can restore it.
		Register(b, true, UnityPlayer.currentActivity);

	}



	/**
	 * The extras carry everything onReceive needs to build the notification. The request code b.Id
	 * keys the alarm, so Unregister can rebuild a matching PendingIntent without the extras, which
	 * take no part in that match.
	 */
	private static void Register(BleachNotification b, boolean saveNotification, Context activity) {
		Intent intent = new Intent(activity, AlarmReceiver.class);
		intent.putExtra("name", b.Name);
		intent.putExtra("title", b.Title);
		intent.putExtra("content", b.Content);
		intent.putExtra("id", b.Id);
		intent.putExtra("repeat", b.Repeat);
		PendingIntent pi = PendingIntent.getBroadcast(activity, b.Id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		// A repeating alarm fires every RepeatInterval from TriggerMillis, so the weekday rules
		// shape only the first trigger.
		if (b.Repeat)
			am.setRepeating(AlarmManager.RTC_WAKEUP, b.TriggerMillis, RepeatInterval, pi);
		else
			am.set(AlarmManager.RTC_WAKEUP, b.TriggerMillis, pi);

		if (saveNotification)
			SaveNotification(activity, b);

		Log.i("tuisong", "Bleach: Start Alarm...,id: " + b.Id + "  name: " + b.Name + "  title: " + b.Title + "  content: " + b.Content
				+ "  triggerMillis: " + b.TriggerMillis + "  currentTime:" + System.currentTimeMillis()+ "  repeat: " + b.Repeat + "  preWeek" + b.preWeek);
	}

	/**
	 * Cancels the alarm and removes any shown notification with that id. It then marks the saved
	 * entry -1 so a reboot does not arm it again.
	 */
	public static void Unregister(int id) {
		Activity activity = UnityPlayer.currentActivity;
		PendingIntent sender = PendingIntent.getBroadcast(activity, id, new Intent(activity, AlarmReceiver.class), PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		am.cancel(sender);

		NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(id);

		DisableNotification(activity, id);
	}

	private static void DisableNotification(Context context, int id) {
		// Same prefs file that SaveNotification and LoadAllNotification use; -1 under the bare id
		// key is what LoadAllNotification treats as absent.
		SharedPreferences sp = context.getSharedPreferences("Notification", Context.MODE_APPEND);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(String.valueOf(id), -1);
		editor.commit();
	}

	/**
	 * Keys are the id followed by a field suffix, e.g. id 0 gives "0", "0name" and "0triggerTime";
	 * the bare id holds 1 as the enabled flag.
	 */
	private static void SaveNotification(Context activity, BleachNotification bleachNotification) {
		SharedPreferences sp = activity.getSharedPreferences("Notification", Context.MODE_APPEND);
		SharedPreferences.Editor editor = sp.edit();
		String id = String.valueOf(bleachNotification.Id);
		editor.putInt(id, 1);
		editor.putString(id + "name", bleachNotification.Name);
		editor.putString(id + "title", bleachNotification.Title);
		editor.putString(id + "content", bleachNotification.Content);
		editor.putLong(id + "triggerTime", bleachNotification.TriggerMillis);
		editor.putBoolean(id + "repeat", bleachNotification.Repeat);
		editor.putInt(id + "preWeek", bleachNotification.preWeek);
		editor.putInt(id + "lastDay", bleachNotification.mLastDay);
		editor.commit();
	}
	/*
	 * 读取已保存的推送信息
	 */
	private static ArrayList<BleachNotification> LoadAllNotification(Context activity) {
		// Rebuilds entries from the keys SaveNotification wrote, skipping ids whose flag is
		// missing or -1. The saved triggerMillis goes through the constructor, which pushes
		// repeating ones past now again.
		ArrayList<BleachNotification> result = new ArrayList<BleachNotification>();
		SharedPreferences sp = activity.getSharedPreferences("Notification", Context.MODE_APPEND);
		for (int i = 0; i < NotificationCount; i++) {
			String id = String.valueOf(i);
			int e = sp.getInt(id, -1);
			if (e != -1) {
				String name = sp.getString(id + "name", "");
				String title = sp.getString(id + "title", "");
				String content = sp.getString(id + "content", "");
				long triggerMillis = sp.getLong(id + "triggerTime", 0);
				boolean repeat = sp.getBoolean(id + "repeat", false);
				int prweek = sp.getInt(id + "preWeek", 0);
				int  lastDay = sp.getInt(id + "lastDay", 999);
				result.add(new BleachNotification(i, name, title, content, triggerMillis, repeat,prweek,lastDay));
			}
		}
		return result;
	}

	/**
	 * Holder for one scheduled notification and the unit that is saved to and loaded from prefs.
	 */
	static class BleachNotification {
		public int Id;
		public String Name;
		public String Title;
		public String Content;

		public long TriggerMillis;
		public boolean Repeat;
		public int preWeek;
		public int mLastDay;


		public BleachNotification(int id, String name, String title, String content, long triggerMillis, boolean repeat, int preWeek, int mLastDay) {
			Id = id;
			Name = name;
			Title = title;
			Content = content;
			// Only repeating entries are adjusted, so a non-repeating trigger already in the past
			// is armed as it is.
			TriggerMillis = !repeat ? triggerMillis : GetNextRepeatTime(triggerMillis, preWeek, mLastDay);


			Repeat = repeat;
			this.preWeek =preWeek;
			this.mLastDay =mLastDay;


		}
	/*
	 * 计算时间
	 */

		private long GetNextRepeatTime(long triggerMillis, int preWeek, int mLastDay) {
			// Steps forward until the time is no longer in the past, and returns triggerMillis
			// unchanged if it already is. With a one-day step, a trigger 2.5 days ago takes three
			// steps and lands 0.5 day ahead.
			long result = triggerMillis;
			long now = System.currentTimeMillis();
			while (result < now) {
				// The weekday comes from today's date, not from result, so every step in one call
				// has the same stride. For preWeek 1 on a listed day that stride is two days,
				// otherwise one.
				String currDated = getWeekOfDate(new Date());
				if(preWeek==1){

					if(currDated== "星期一" || currDated== "星期三"||currDated=="星期五"||currDated =="星期日"){
						result+= RepeatInterval*2;
					}else {
						result+= RepeatInterval;
					}
				}else if(preWeek==2){
					if(currDated== "星期二" || currDated == "星期四"||currDated=="星期六"){
						result+= RepeatInterval*2;
					}else {
						result += RepeatInterval;
					}

				}else if(preWeek==4){
					// Steps a day, but once the next time passes nowTime plus (1+mLastDay) days it
					// adds the fixed 414254080 ms instead.
					long next = result + RepeatInterval;
					if(next>nowTime +  (1+mLastDay) * RepeatInterval){
						next = result + 414254080L;
					}
					result = next;

				}else {
					result += RepeatInterval;
				}

			}
			return result;

		}

	}
	/**
	 * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
	 * array. Callers compare the result against these same literals.
	 */
	public static String getWeekOfDate(Date dt) {
		String[] weekDays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
		Calendar cal = Calendar.getInstance();
		cal.setTime(dt);
		int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
		if (w < 0)
			w = 0;
		return weekDays[w];
	}
}
