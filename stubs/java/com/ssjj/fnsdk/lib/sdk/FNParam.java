/*
 * Stand-in for the FN channel SDK (sign-in and billing, not had here): the named values handed to
 * the SDK.
 */
package com.ssjj.fnsdk.lib.sdk;

import java.util.LinkedHashMap;

public class FNParam extends LinkedHashMap<String, Object> {
    public void putObj(String key, Object value) {
        put(key, value);
    }
}
