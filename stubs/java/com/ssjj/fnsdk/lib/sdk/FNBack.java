/*
 * Stand-in for the FN channel SDK (sign-in and billing, not had here): the SDK's answer callback.
 */
package com.ssjj.fnsdk.lib.sdk;

public interface FNBack {
    void onBack(int code, String msg, FNParam param);
}
