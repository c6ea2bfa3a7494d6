/*
 * Stand-in for the Unity engine's player view (the engine is not had here and is not rebuilt).
 * It is a plain view group that the splash pages are added to; making one records the activity
 * as currentActivity, and UnitySendMessage logs what the Unity side would receive.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    public UnityPlayer(Context context) {
        super(context);
        currentActivity = (Activity) context;
    }

    public static void UnitySendMessage(String gameObject, String method, String arg) {
        Log.i("Unity", "UnitySendMessage " + gameObject + "." + method + "(" + arg + ")");
    }
}
