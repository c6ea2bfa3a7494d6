/*
 * Stand-in for the FN channel SDK's Unity entry (sign-in and billing, not had here): init logs what
 * it is handed and answers success.
 */
package com.ssjj.fnsdk.unity.sdk;

import android.util.Log;

import com.ssjj.fnsdk.lib.sdk.FNBack;
import com.ssjj.fnsdk.lib.sdk.FNCode;
import com.ssjj.fnsdk.lib.sdk.FNParam;

public class FNSDKUnity {
    public static void init(FNParam param, FNBack back) {
        Log.i("FNSDK", "init " + param.keySet());
        back.onBack(FNCode.SUCC, "init success", param);
    }
}
