package com.zenvalix.FengNiaoSDK;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sdk.API;
import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helper: starts the game as the app does and reads what Unity was sent. */
final class Game {
    private Game() {}

    /** Clears the static state that the app keeps between launches in one process. */
    static void reset() throws Exception {
        API.isGameStart = false;
        UnityPlayer.currentActivity = null;
        CUnityPlayerActivity.currentActivity = null;
        Field instance = UnitySplashSDK.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        ShadowLog.clear();
    }

    /** Starts the game; the permission requests of its start are answered with nothing granted. */
    static ActivityController<CUnityPlayerActivity> start() {
        ActivityController<CUnityPlayerActivity> game = Robolectric.buildActivity(CUnityPlayerActivity.class).setup();
        ShadowActivity shadow = shadowOf(game.get());
        for (IntentForResult asked; (asked = shadow.getNextStartedActivityForResult()) != null; ) {
            shadow.receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        }
        shadow.clearNextStartedActivities();
        return game;
    }

    /** Makes the call from a thread of its own, as Unity does, then runs what it left for the main thread. */
    static void fromUnity(Runnable call) throws InterruptedException {
        Thread unity = new Thread(call);
        unity.start();
        unity.join();
        pass(0);
    }

    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The arguments that UnitySendMessage delivered to GameManager.method, in order. */
    static List<String> sent(String method) {
        String prefix = "UnitySendMessage GameManager." + method + "(";
        List<String> args = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            if (item.msg.startsWith(prefix)) {
                args.add(item.msg.substring(prefix.length(), item.msg.length() - 1));
            }
        }
        return args;
    }

    static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }
}
