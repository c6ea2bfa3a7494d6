/*
 * Checks what the activity reports about the device. phoneInfo sends an AndroidInfo message of
 * '#'-separated fields: network type, battery level, IP address, screen size and more.
 * NetStateUtils maps the active connection to a small code, CheckSIM maps the subscriber id to a
 * code, and phone ids depend on READ_PHONE_STATE. The tests shape the device through Robolectric
 * shadows, and each starts the game with every start-up permission request answered as cancelled.
 */
package com.zenvalix.FengNiaoSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** What the game tells Unity about the device. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private CUnityPlayerActivity game;

    @Before
    public void setUp() throws Exception {
        Game.reset();
        game = Game.start().get();
    }

    /**
     * The newest AndroidInfo argument, since the game start has already sent at least one.
     */
    private static String lastAndroidInfo() {
        List<String> sent = Game.sent("AndroidInfo");
        return sent.get(sent.size() - 1);
    }

    @Test
    public void androidInfoCarriesNetworkBatteryAndScreen() {
        // A sticky battery broadcast with level 57, delivered by pass(0) before phoneInfo reads
        // it.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57);
        app.sendStickyBroadcast(battery);
        Game.pass(0);
        game.phoneInfo();
        // The limit -1 keeps empty fields, so every field stays at a fixed index.
        String[] fields = lastAndroidInfo().split("#", -1);
        assertEquals(String.valueOf(UnityPlayerBase.NetStateUtils.getNetworkType(game)), fields[0]);
        assertEquals("57", fields[1]);
        assertEquals(UnityPlayerBase.getIpAddressString(), fields[2]);
        // Field 3 is the width and height in pixels joined by '*'; field 4 is not checked.
        assertEquals(game.getResources().getDisplayMetrics().widthPixels + "*"
                + game.getResources().getDisplayMetrics().heightPixels, fields[3]);
        assertEquals("0", fields[5]);
        assertEquals("expend1", fields[6]);
    }

    /** The network type for an active connection of this type and subtype, or for none (null). */
    private int networkType(Integer type, int subtype) {
        // A null type clears the active network, which stands for no connection.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
        return UnityPlayerBase.NetStateUtils.getNetworkType(app);
    }

    @Test
    public void networkTypeByConnection() {
        // Wi-Fi gives 0, mobile LTE 1, UMTS 2 and GPRS 3, and no active network gives 4.
        assertEquals(0, networkType(ConnectivityManager.TYPE_WIFI, 0));
        assertEquals(1, networkType(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE));
        assertEquals(2, networkType(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS));
        assertEquals(3, networkType(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_GPRS));
        assertEquals(4, networkType(null, 0));
    }

    @Test
    public void simOperatorCodes() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Each subscriber id is paired by index with the code that CheckSIM must return; the last
        // id must give an empty string.
        String[] operators = {"460001234567890", "460011234567890", "460031234567890", "310260000000000"};
        String[] codes = {"1", "2", "0", ""};
        for (int i = 0; i < operators.length; i++) {
            shadowOf(telephony).setSubscriberId(operators[i]);
            // The subscriber id is the failure message, so a failing case names its input.
            assertEquals(operators[i], codes[i], game.CheckSIM(game));
        }
    }

    @Test
    public void phoneIdsWaitForThePhoneStatePermission() {
        // After a start whose permission requests were all cancelled, getAndroidID returns "0".
        assertEquals("0", game.getAndroidID());
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setReadPhoneStatePermission(false);
        shadowOf(telephony).setSubscriberId("460001234567890");
        // Without READ_PHONE_STATE, even an id that maps to a code elsewhere gives "", and
        // CheckSIM asks for the permission.
        assertEquals("", game.CheckSIM(game));
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(game).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void readToStringGivesNullForAMissingKey() {
        // The value "1001" is also the first field of the channel string in StartTest; a missing
        // key gives null rather than an empty string.
        assertEquals("1001", game.readToString("poolsdk.xml", "gamechannelid"));
        assertNull(game.readToString("poolsdk.xml", "nothing"));
    }

    @Test
    public void installTipShowsWhenInstallsMayNotBeRequested() {
        // The toast appears only when the package manager reports that installs may not be
        // requested, and its text is the argument.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        game.isHaveInstantAppPermission("allow installs");
        assertEquals("allow installs", ShadowToast.getTextOfLatestToast());
    }
}
