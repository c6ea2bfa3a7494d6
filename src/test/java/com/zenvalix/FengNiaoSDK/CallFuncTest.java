/*
 * Checks the static UnityPlayerCallFunc entry points that Unity calls while CUnityPlayerActivity
 * runs. The calls cover the splash pages, the SDK calls and role data, toasts, restart,
 * background, clipboard and APK install. SDK calls are verified through the lines they log under
 * the tag "Test111". Other calls are verified through views, the shadow activity's started
 * intents, the clipboard and shadow toasts. Game.pass moves the main looper's clock for the timed
 * splash and for work posted from other threads.
 */
package com.zenvalix.FengNiaoSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The calls that Unity makes through UnityPlayerCallFunc while the game runs. */
@RunWith(RobolectricTestRunner.class)
public class CallFuncTest {
    /**
     * The running game activity from Game.start, which UnityPlayerCallFunc reaches through its
     * static references.
     */
    private CUnityPlayerActivity game;

    @Before
    public void setUp() throws Exception {
        Game.reset();
        game = Game.start().get();
    }

    @Test
    public void hideSplashBeforeTheSecondPageLetsTheFirstGoAlone() {
        assertNotNull(game.findViewById(R.id.splash1));
        UnityPlayerCallFunc.hideSplash();
        Game.pass(3000);
        assertNull(game.findViewById(R.id.splash1));
        assertNull(game.findViewById(R.id.combineCtrl));
    }

    @Test
    public void hideSplashRemovesTheSecondPage() {
        // Left alone for 3000 ms, the first page goes and the combineCtrl page appears;
        // hideSplash("start") then removes it at once, with no looper idle.
        Game.pass(3000);
        assertNull(game.findViewById(R.id.splash1));
        assertNotNull(game.findViewById(R.id.combineCtrl));
        UnityPlayerCallFunc.hideSplash("start");
        assertNull(game.findViewById(R.id.combineCtrl));
    }

    /**
     * Messages logged under "Test111", in logging order.
     */
    private static List<String> gameLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Test111")) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void sdkCallsReachTheActivity() {
        // Clears earlier lines so that the list holds only what these six calls log.
        ShadowLog.clear();
        UnityPlayerCallFunc.Login();
        UnityPlayerCallFunc.LogOut();
        // The log expects "mPay:10", and "10" appears only as the twelfth argument here, so that
        // is the value the implementation logs.
        UnityPlayerCallFunc.Pay("6", "p1", "gem", "gems", "u", "r", "1", "s", "S1", "0", "role", "10", "guild", "info", "r");
        UnityPlayerCallFunc.GameCenter();
        UnityPlayerCallFunc.GameExit();
        // Switching accounts is called on the activity directly, not through UnityPlayerCallFunc.
        game.mSwitchAccount();
        assertEquals(List.of("登录接口接入测试", "mLoginOut", "mPay:10", "mGameCenter", "mExitGame", "mSwitchAccount"), gameLog());
    }

    @Test
    public void submitRoleDataMapsTheRoleStatus() {
        // Status "0" logs createRole, "1" loginRole, "2" upGradeRole and "4" extendSubmit, each
        // followed by the same suffix; "3" logs only the header line.
        String[] statuses = {"0", "1", "2", "4", "3"};
        String[] logged = {"createRole", "loginRole", "upGradeRole", "extendSubmit", null};
        for (int i = 0; i < statuses.length; i++) {
            // Cleared per status so that each pass sees only its own lines.
            ShadowLog.clear();
            UnityPlayerCallFunc.SubmitRoleData(statuses[i], "u", "r", "n", "1", "2", "0", "1", "p", "0", "0", "g", "f", "fn");
            List<String> lines = gameLog();
            assertEquals("提交角色信息", lines.get(0));
            assertEquals(logged[i] == null ? List.of("提交角色信息") : List.of("提交角色信息", logged[i] + "提交角色数据成功"), lines);
        }
    }

    @Test
    public void showToastShowsTheText() throws Exception {
        // The call runs on a thread of its own, and the toast exists only after pass(0) has run
        // what that thread posted to the main thread.
        Game.fromUnity(() -> UnityPlayerCallFunc.showToast("hello"));
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restartAppRelaunchesTheGameAndFinishes() throws Exception {
        // The activity finishes at once, but the relaunch intent appears later, so the loop polls
        // up to 50 times at 20 ms each (about one second), idling the looper each time.
        UnityPlayerCallFunc.restartApp("0");
        assertTrue(game.isFinishing());
        Intent launch = null;
        for (int i = 0; i < 50 && launch == null; i++) {
            Thread.sleep(20);
            Game.pass(0);
            launch = shadowOf(game).getNextStartedActivity();
        }
        assertEquals(androidActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // A non-numeric argument throws NumberFormatException straight to the caller.
        assertThrows(NumberFormatException.class, () -> UnityPlayerCallFunc.restartApp("soon"));
    }

    @Test
    public void changeAccountAndBackgroundCalls() {
        // changeAccount stores its argument in isInGameState and leaves the task in front; only
        // runingInBackstage moves it to the back.
        UnityPlayerCallFunc.changeAccount("1");
        assertEquals("1", UnityPlayerCallFunc.isInGameState);
        assertFalse(shadowOf(game).isTaskMovedToBack());
        UnityPlayerCallFunc.runingInBackstage("");
        assertTrue(shadowOf(game).isTaskMovedToBack());
    }

    @Test
    public void copyTextToClipBoardHoldsTheText() {
        UnityPlayerCallFunc.copyTextToClipBoard("invite-42");
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void installApkViewsAContentUriFromTheFileProvider() {
        // The APK file is never created; the test checks only the intent that InstallApk starts.
        File apk = new File(game.getExternalFilesDir(null), "update.apk");
        UnityPlayerCallFunc.InstallApk(apk.getPath());
        Intent view = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        // The URI is a content URI of this package's file provider, not a file URI, with the APK
        // MIME type.
        assertEquals("com.zenvalix.FengNiaoSDK.fileprovider", view.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", view.getType());
    }
}
