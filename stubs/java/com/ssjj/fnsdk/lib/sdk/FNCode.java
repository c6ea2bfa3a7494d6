/*
 * Stand-in for the FN channel SDK (sign-in and billing, not had here): its answer codes, where 0
 * is success.
 */
package com.ssjj.fnsdk.lib.sdk;

public class FNCode {
    public static final int SUCC = 0;

    public static boolean isSucc(int code) {
        return code == SUCC;
    }
}
