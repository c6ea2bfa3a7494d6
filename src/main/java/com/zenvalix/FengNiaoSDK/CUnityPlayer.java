/*
 * The game's Unity player view, which UnityPlayerBase.getUnityPlayer makes and shows.
 */
package com.zenvalix.FengNiaoSDK;

import android.content.Context;

import com.unity3d.player.UnityPlayer;

public class CUnityPlayer extends UnityPlayer {
    public CUnityPlayer(Context context) {
        super(context);
    }
}
