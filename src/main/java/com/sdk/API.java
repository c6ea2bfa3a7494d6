/*
 * Collects the package's channel ID and channel parameter, plus its package name, app name and
 * package code. It hands them to the Unity side as one '#'-separated string through
 * SDKUtil.SendMessAge.
 */
package com.sdk;

import android.util.Log;

import com.zenvalix.FengNiaoSDK.CUnityPlayerActivity;
import com.zenvalix.FengNiaoSDK.R;
import com.unity3d.player.UnityPlayer;

/**
 * 通用接口
 */
public class API
{
	public static boolean isGameStart;//是否游戏开始了

	///////////////////获取包的渠道ID和通过平台分配的渠道参数////////////////////////
	public static void GameChannel(){
		Log.i("Test111", "开始发送本机信息");
		// Each ternary falls back to readToString on poolsdk.xml only when the field compares
		// equal to "". It writes the result back onto the activity, so later calls reuse it.
		CUnityPlayerActivity.currentActivity.channels=CUnityPlayerActivity.currentActivity.
				channels=="" ? CUnityPlayerActivity.currentActivity.readToString("poolsdk.xml","gamechannelid") : CUnityPlayerActivity.currentActivity.channels;
		CUnityPlayerActivity.currentActivity.channelParameter1=CUnityPlayerActivity.currentActivity.
				channelParameter1=="" ? CUnityPlayerActivity.currentActivity.readToString("poolsdk.xml","newSDK") : CUnityPlayerActivity.currentActivity.channelParameter1;
		String packageName = CUnityPlayerActivity.currentActivity.getPackageName();
		int packageCode = CUnityPlayerActivity.packageCode(UnityPlayer.currentActivity);
		String gameName = CUnityPlayerActivity.currentActivity.getString(R.string.app_name);
		CUnityPlayerActivity.currentActivity.gameChannelIdDatas= CUnityPlayerActivity.currentActivity.channels+"#"+
				CUnityPlayerActivity.currentActivity.channelParameter1+"#"+"todo"+"#"+packageName+"#"+gameName+"#"+packageCode;
		SDKUtil.SendMessAge(SDKUtil.CALLBACKFUNCTION.GameChannelCallBack,CUnityPlayerActivity.currentActivity.gameChannelIdDatas);
	}
}
