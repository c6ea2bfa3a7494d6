/*
 * Tests the avatar photo flow. openPhotoHandler takes "folder#name" and starts ACTION_PICK with
 * request code 1. The picked URI is passed to a crop activity started with code 3. The cropped
 * bitmap from its "data" extra is saved as name.png in the folder, and that file name is sent to
 * Unity's OpenPhotoCallBack. When no picker exists, "error" is sent instead, and a crop result
 * without a bitmap sends "saveError".
 */
package com.zenvalix.FengNiaoSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Any content URI will do; the tests only check that it reaches the crop intent unchanged.
     */
    private static final Uri PHOTO = Uri.parse("content://media/external/images/media/7");
    private CUnityPlayerActivity game;

    @Before
    public void setUp() throws Exception {
        Game.reset();
        game = Game.start().get();
    }

    /** Unity asks for a photo into dir/head and the user picks one: returns the crop it starts. */
    private IntentForResult pickPhoto(String dir) {
        UnityPlayerCallFunc.openPhotoHandler(dir + "#head");
        IntentForResult pick = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(1, pick.requestCode);
        // The pick result carries the photo as the intent data, which the game hands on to the
        // crop.
        shadowOf(game).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(PHOTO));
        return shadowOf(game).getNextStartedActivityForResult();
    }

    @Test
    public void pickedPhotoIsCroppedAndSavedForUnity() {
        // The avatars folder does not exist yet, so the file can appear only if the save creates
        // that folder.
        String dir = folder.getRoot() + "/avatars";
        IntentForResult crop = pickPhoto(dir);
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(PHOTO, crop.intent.getData());
        assertEquals(3, crop.requestCode);

        // The crop result returns the bitmap in the "data" extra, which is where the save reads it
        // from.
        Bitmap cropped = Bitmap.createBitmap(86, 86, Bitmap.Config.ARGB_8888);
        shadowOf(game).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        assertTrue(new File(dir, "head.png").length() > 0);
        assertEquals(Collections.singletonList("head.png"), Game.sent("OpenPhotoCallBack"));
    }

    @Test
    public void noPickerTellsUnityError() {
        // With activity checks on, starting an intent that no activity resolves fails, so the pick
        // cannot start and Unity is told "error".
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        UnityPlayerCallFunc.openPhotoHandler(folder.getRoot() + "#head");
        assertEquals(Collections.singletonList("error"), Game.sent("OpenPhotoCallBack"));
    }

    @Test
    public void cropWithoutBitmapTellsUnitySaveError() {
        IntentForResult crop = pickPhoto(folder.getRoot().getPath());
        // The result has no "data" extra, which gives "saveError"; the same result is still passed
        // on to the FN SDK with code 3 and -1.
        shadowOf(game).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        assertEquals(Collections.singletonList("saveError"), Game.sent("OpenPhotoCallBack"));
        assertTrue(Game.logged("FNSDK", "onActivityResult 3 -1"));
    }
}
