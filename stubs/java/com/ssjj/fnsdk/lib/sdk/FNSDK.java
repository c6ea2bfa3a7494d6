/*
 * Stand-in for the FN channel SDK (sign-in and billing, not had here): it supports every event and
 * logs each event, result and lifecycle hook that it is handed.
 */
package com.ssjj.fnsdk.lib.sdk;

import android.content.Intent;
import android.util.Log;

public class FNSDK {
    private static final String TAG = "FNSDK";

    public static boolean isSupport(String event) {
        return true;
    }

    public static void invoke(String event, FNParam param) {
        Log.i(TAG, "invoke " + event + " " + param.keySet());
    }

    public static void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public static void onStart() {
        Log.i(TAG, "onStart");
    }

    public static void onRestart() {
        Log.i(TAG, "onRestart");
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }

    public static void onStop() {
        Log.i(TAG, "onStop");
    }

    public static void onDestroy() {
        Log.i(TAG, "onDestroy");
    }
}
