/*
 * Checks that the game activity passes each Android callback on to the FN SDK by looking for the
 * exact line the SDK logs under "FNSDK" for that callback. An ActivityController drives the
 * activity through new intent, configuration change, pause, saving state, stop, restart, result
 * and destroy. A second activity is then built from the saved bundle to see the state restored.
 */
package com.zenvalix.FengNiaoSDK;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The game activity hands every Android callback on to the FN SDK. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
    @Before
    public void setUp() throws Exception {
        Game.reset();
    }

    /**
     * Each event only has to appear somewhere in the FNSDK log; order and count are not checked,
     * and the event text becomes the failure message.
     */
    private static void assertFnsdk(String... events) {
        for (String event : events) {
            assertTrue(event, Game.logged("FNSDK", event));
        }
    }

    @Test
    public void callbacksReachFnsdk() {
        ActivityController<CUnityPlayerActivity> game = Game.start();
        assertFnsdk("init [activity]", "onStart", "onResume");

        game.newIntent(new Intent("open"));
        game.configurationChange(new Configuration());
        Bundle saved = new Bundle();
        game.pause().saveInstanceState(saved).stop().restart().start().resume();
        // Called directly with null data; -1 in the expected line is the value of RESULT_OK.
        game.get().onActivityResult(9, Activity.RESULT_OK, null);
        game.pause().stop().destroy();
        assertFnsdk("onNewIntent Intent { act=open }", "invoke onConfigurationChanged [configuration]",
                "onPause", "invoke onSaveInstanceState [bundle]", "onStop", "onRestart",
                "onActivityResult 9 -1", "onDestroy");

        // Passing the saved bundle to setup makes the new activity restore state from it.
        Robolectric.buildActivity(CUnityPlayerActivity.class).setup(saved);
        assertFnsdk("invoke onRestoreInstanceState [bundle]");
    }
}
