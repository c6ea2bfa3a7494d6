/*
 * Tests runtime permission handling. When Unity asks for recording, the game shows a toast and
 * requests RECORD_AUDIO with code 0. A denied result shows a second toast and is handed on to the
 * FN SDK, while a granted one shows nothing. PermissionsActivity is a dialog started for a result:
 * its confirm button first requests the permissions with code 1. Once they are denied with no
 * rationale to show, the dialog tells the user to grant them by hand in the app's settings page.
 * When rationale is shown, the dialog asks again and finishes only after both permissions are
 * granted.
 */
package com.zenvalix.FengNiaoSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    /**
     * The two permissions handed to the dialog; its request for them carries three names, one more
     * than this list.
     */
    private static final String[] ASKED = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();
    private CUnityPlayerActivity game;

    @Before
    public void setUp() throws Exception {
        Game.reset();
        game = Game.start().get();
    }

    @Test
    public void deniedRecordingPermissionToastsAndReachesFnsdk() throws Exception {
        // Made from a thread of its own, as Unity does; the toast and the request appear after the
        // main looper runs what was posted.
        Game.fromUnity(UnityPlayerCallFunc::isGetRecordPermissionInfo);
        assertEquals("请您先开通录音权限，才能进行正常语音哦", ShadowToast.getTextOfLatestToast());
        PermissionsRequest asked = shadowOf(game).getLastRequestedPermission();
        assertEquals(0, asked.requestCode);
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);

        // A denied result shows a second toast and is forwarded to the FN SDK.
        game.onRequestPermissionsResult(0, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("未获取录音权限", ShadowToast.getTextOfLatestToast());
        assertTrue(Game.logged("FNSDK", "invoke onRequestPermissionsResult [requestCode, permissions, grantResults]"));

        // A granted result must not add any toast, so the count taken before must stay the same.
        int toasts = ShadowToast.shownToastCount();
        game.onRequestPermissionsResult(0, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /**
     * Starts the dialog with request code 7 and builds it from the very intent captured, so the
     * extras it needs are present.
     */
    private PermissionsActivity openDialog() {
        PermissionsActivity.startActivityForResult(game, 7, ASKED);
        IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        return Robolectric.buildActivity(PermissionsActivity.class, started.intent).setup().get();
    }

    private static String text(PermissionsActivity dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void dialogFirstAsksThenSendsTheUserToTheAppSettingsOnceDeniedForGood() {
        PermissionsActivity dialog = openDialog();
        assertEquals("确定", text(dialog, R.id.xp_btn_dialog_confirm));
        ((Button) dialog.findViewById(R.id.xp_btn_dialog_confirm)).performClick();
        assertEquals(1, shadowOf(dialog).getLastRequestedPermission().requestCode);

        // -1 is PERMISSION_DENIED; with no rationale set, both denials switch the content and the
        // button to the manual route.
        dialog.onRequestPermissionsResult(1, ASKED, new int[] {-1, -1});
        assertTrue(text(dialog, R.id.xp_tv_dialog_content).contains("应用信息 -> 权限"));
        assertEquals("去手动授权", text(dialog, R.id.xp_btn_dialog_confirm));
        ((Button) dialog.findViewById(R.id.xp_btn_dialog_confirm)).performClick();
        // The second click opens the app details settings for this package instead of asking
        // again.
        Intent settings = shadowOf(dialog).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.zenvalix.FengNiaoSDK", settings.getDataString());
    }

    @Test
    public void dialogAsksWhenRationaleIsShownAndFinishesOnceBothAreGranted() {
        // With rationale shown for both permissions, the dialog explains the need and keeps the
        // plain confirm button.
        for (String permission : ASKED) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        PermissionsActivity dialog = openDialog();
        assertTrue(text(dialog, R.id.xp_tv_dialog_content).contains("拒绝将无法游戏"));
        assertEquals("确定", text(dialog, R.id.xp_btn_dialog_confirm));

        ((Button) dialog.findViewById(R.id.xp_btn_dialog_confirm)).performClick();
        PermissionsRequest asked = shadowOf(dialog).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertEquals(3, asked.requestedPermissions.length);

        // Each permission is granted in the shadow app as well as reported in grantResults; with
        // only the first granted the dialog stays open.
        shadowOf(app).grantPermissions(ASKED[0]);
        dialog.onRequestPermissionsResult(1, ASKED, new int[] {0, -1});
        assertFalse(dialog.isFinishing());
        shadowOf(app).grantPermissions(ASKED[1]);
        dialog.onRequestPermissionsResult(1, ASKED, new int[] {0, 0});
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void dialogStartedWithoutItsExtraThrows() {
        // Started without the extra that startActivityForResult adds, the dialog fails in create
        // with a RuntimeException.
        Intent plain = new Intent(app, PermissionsActivity.class);
        assertThrows(RuntimeException.class, () -> Robolectric.buildActivity(PermissionsActivity.class, plain).create());
    }
}
