/*
 * Hosts the Unity game as its main activity and bridges it to the FN SDK. onCreate sets up the
 * window, stores the instance in the static currentActivity, starts the splash SDK, registers a
 * battery receiver and initialises FNSDKUnity, then pushes a channel string and a device string
 * back to Unity through SDKUtil.SendMessAge. Activity lifecycle events are forwarded to FNSDK only
 * when FNSDK.isSupport accepts the event name. The SDKInterface calls coming from Unity (login,
 * pay, role data, exit and the rest) only log here. Battery level and network type are kept in
 * shared fields that the receiver writes and phoneInfo reads when it builds the device string.
 */
package com.zenvalix.FengNiaoSDK;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;

import com.sdk.SDKInterface;
import com.sdk.SDKUtil;
import com.ssjj.fnsdk.lib.sdk.FNBack;
import com.ssjj.fnsdk.lib.sdk.FNCode;
import com.ssjj.fnsdk.lib.sdk.FNParam;
import com.ssjj.fnsdk.lib.sdk.FNSDK;
import com.ssjj.fnsdk.unity.sdk.FNSDKUnity;
import com.unity3d.player.UnityPlayer;

import java.io.File;

// Unity SDK 入口Activity

public class CUnityPlayerActivity extends UnityPlayerCallFunc implements  SDKInterface {

    /**
     * 记录当前Activity对象
     */
    public static CUnityPlayerActivity currentActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is added, so this has to come
        // before super.onCreate builds the player view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.RGBX_8888);

        // Set before the splash SDK and FNSDK init, because both are handed this static reference.
        currentActivity = this;

        //欢迎页面SDK
        UnitySplashSDK.getInstance().onCreate(currentActivity, savedInstanceState);
        //监听电池变化
        registerReceiver(mBatInfoReceiver,new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        //初始化SDK
        FNParam fnParam=new FNParam();
        fnParam.putObj("activity", currentActivity);
        // Init reports back through this callback; on success phoneInfo runs again, so Unity can
        // receive AndroidInfo twice at startup.
        FNSDKUnity.init(fnParam, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam fnParam) {
                if (FNCode.isSucc(code)){
                    Log.i("Test111","and初始化成功");
                    phoneInfo();
                }else{
                    Log.i("Test111","and初始化失败");
                }
            }
        });
        // 渠道信息回调给Unity
        mGameChannel();

        //启动时申请安装权限
        isHavePermissionAsk(UnityPlayer.currentActivity);
    }

    @Override
    protected void onDestroy() {
        // Registered in onCreate, so a recreated activity does not add a second receiver.
        unregisterReceiver(mBatInfoReceiver);
        super.onDestroy();
    }

    /**
     * 权限请求结果转发给SDK
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // UnityPlayerCallFunc handles the recording permission's answer first.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each forwarded event is sent only if FNSDK.isSupport accepts its name; the event name
        // and the param keys are passed to FNSDK.invoke as plain strings.
        if(FNSDK.isSupport("onRequestPermissionsResult")) {
            final FNParam param=new FNParam();
            //参数
            param.putObj("requestCode", requestCode);
            param.putObj("permissions", permissions);
            param.putObj("grantResults",grantResults);

            // 事件
            FNSDK.invoke("onRequestPermissionsResult", param);
        }
    }
    /**
     * SDK收到Activity回调
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // super runs first so the activity and player handle the change before the SDK is told
        // about it.
        super.onConfigurationChanged(newConfig);

        if(FNSDK.isSupport("onConfigurationChanged")) {
            final FNParam param=new FNParam();
            //参数
            param.putObj("configuration", newConfig);

            // 事件
            FNSDK.invoke("onConfigurationChanged", param);
        }
    }
    /**
     * SDK收到Activity回调
     * Called to retrieve per-instance state from an activity before being killed so that the state
     * can be restored in {@link #onCreate} or {@link #onRestoreInstanceState}
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // super runs first, so the bundle the SDK receives already holds the activity's own saved
        // state.
        super.onSaveInstanceState(outState);
        if(FNSDK.isSupport("onSaveInstanceState")) {
            final FNParam param=new FNParam();

            //参数
            param.putObj("bundle", outState);

            // 事件
            FNSDK.invoke("onSaveInstanceState", param);
        }
    }
    /**
     * SDK收到Activity回调
     * Called to restore the saved instance state when the activity was killed
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if(FNSDK.isSupport("onRestoreInstanceState")) {
            final FNParam param=new FNParam();

            //参数
            param.putObj("bundle", savedInstanceState);

            // 事件
            FNSDK.invoke("onRestoreInstanceState", param);
        }
    }

    /**
     * 判断是否已经满足权限
     */
    public void isHavePermissionAsk(Context mContext) {
        // Asks only when the permission is not granted yet, using request code 1; the result
        // arrives in onRequestPermissionsResult above and goes on to FNSDK.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.REQUEST_INSTALL_PACKAGES) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(CUnityPlayerActivity.currentActivity, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 1);
        }
    }
    /**
     * 判断是否已经允许来自该源的安装请求
     */
    public void isHaveInstantAppPermission(String tipString) {
        // Only shows a tip for three units of the splash SDK's toast duration; no permission
        // request is made from here.
        if (!currentActivity.getPackageManager().canRequestPackageInstalls()) {
            UnitySplashSDK.getInstance().showToast(tipString, 3);
        }
    }

    //#################-------------------------- SDK调用处，unity传递的参数 -----------------------####################
    /**
     * mGameChannel() ，用于渠道读取
    */
    @Override
    public void mGameChannel() {
        // A channel value that is already filled is kept; the poolsdk.xml keys are read only while
        // the value is still empty.
        channels = channels == "" ? readToString(configPath, gamechannelid) : channels;
        channelParameter1 = channelParameter1 == "" ? readToString(configPath, "newSDK") : channelParameter1;
        String gamePackageName = getPackageName();
        int appVersionCode = packageCode(UnityPlayer.currentActivity);
        String gameIdentificationName = getString(R.string.app_name);
        gameChannelIdDatas = channels + "#" + channelParameter1 + "#todo#" + gamePackageName + "#" + gameIdentificationName + "#" + appVersionCode + "#";
        SDKUtil.SendMessAge(SDKUtil.CALLBACKFUNCTION.GameChannelCallBack, gameChannelIdDatas);
        // Called here as well, so the device string reaches Unity even when SDK init fails.
        phoneInfo();
    }
    @Override
    public void mInitSDK(){
    }

    //#################-------------------------- Android手机信息 -----------------------####################

    /**
     * 手机信息
     */
    public void phoneInfo() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width then height in pixels, for example "1080*1920".
        String resolution = dm.widthPixels + "*" + dm.heightPixels;// 分辨率
        String CheckSIM = CheckSIM(currentActivity);// SIM卡信息
        String LocalIP = getIpAddressString();//IP地址
        String phoneKind = getAndroidID();// 设备信息
        // Falls back to "100" when the battery receiver has not handled a broadcast yet.
        if (electricPower == null) {
            electricPower = "100";
        }
        // Eight '#'-separated fields, and the last two are always the fixed texts expend1 and
        // expend2.
        String phoneInfo = netType+ "#" + electricPower + "#" + LocalIP + "#" + resolution + "#" + CheckSIM + "#" + phoneKind +"#expend1#expend2";
        Log.i("Test0011", phoneInfo);
        SDKUtil.SendMessAge(SDKUtil.CALLBACKFUNCTION.AndroidInfo, phoneInfo);
    }

    //#################-------------------------- SDKInterface -----------------------####################

    /**
     * 登录
     */
    @Override
    public void mLogin() {
        Log.i("Test111","登录接口接入测试");
    }
    /**
     * 登出
     */
    @Override
    public void mLoginOut() {
        Log.i("Test111","mLoginOut");
    }
    /**
     * 提交角色信息
     */
    @Override
    public void mSubmitRoleData(
            String roleStatus,             //角色状态
            String roleId,//角色ID
            String roleName,                //角色名
            String roleLevel,                //角色等级
            String serverId,
            String serverName,                //角色所在服务器名称
            String roleGuildName,       //公会名称
            String vipLevel,            //VIP等级
            String roleCreateTime,      //创角时间
            String roleLevelUpTime,     //升级时间
            String money,               //角色货币
            String battlepower,         //角色拥有战力
            String expend1,
            String expend2 ) {
        Log.i("Test111","提交角色信息");
        // Maps the role status text to a local code: "0", "1" and "2" keep their values and "4"
        // becomes 3; any other text, "3" included, leaves -1, and nothing is logged for it.
        int status = -1;
        switch(roleStatus) {
            case "0":
                status = 0; break;// 创建角色
            case "1":
                status = 1; break;// 登录角色
            case "2":
                status = 2; break;// 升级角色
            case "4":
                status = 3; break;// 扩展
        }
        // Only logs which kind of submission it was; no role data is sent anywhere.
        switch(status) {
            case 0: Log.i("Test111","createRole提交角色数据成功");break;// 创建角色
            case 1: Log.i("Test111","loginRole提交角色数据成功"); break;//登录角色
            case 2: Log.i("Test111","upGradeRole提交角色数据成功"); break;//升级角色
            case 3: Log.i("Test111","extendSubmit提交角色数据成功");break;// 扩展
        }

    }
    /**
     * 充值支付
     */
    @Override
    public void mPay(
            String productName,           //商品名称
            String productDescription,    //商品描述
            String categories,            //商品类型
            String price,                 //商品价格
            String productId,             //商品ID
            String roleId,                //角色ID
            String roleName,              //角色名称
            String roleLevel,             //角色等级
            String serverId,                  //服务器ID
            String serverName,                //服务器名称
            String coinNumber,            //元宝数量
            String guildName,//公会名称
            String callBackUrl, //游戏方回调地址
            String callbackInfo,
            String guildLevel ) {
        // Only guildName is logged; the other payment fields are not used.
        Log.i("Test111", "mPay:" + guildName);
    }
    /**
     * 退出游戏
     */
    @Override
    public void mExitGame() {
        Log.i("Test111","mExitGame");
    }
    /**
     * 切换账号
     */
    @Override
    public void mSwitchAccount() {
        Log.i("Test111","mSwitchAccount");
    }
    /**
     * 游戏中心
     */
    @Override
    public void mGameCenter() {
        Log.i("Test111","mGameCenter");
    }


    // 安装APK，传入APK文件路径，打开系统安装界面
    public void mInstallApk(String AppPath) {
        Log.i("unity", "Android下载地址：" + AppPath);

        // The path is used as given; nothing checks that the file exists before the installer is
        // started.
        File file = new File(AppPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // setFlags replaces every flag, so this branch carries only the read grant and no
            // NEW_TASK.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.zenvalix.FengNiaoSDK.fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }
    //#########################################广播监听#################################################

    /**
     * 广播接收器,电量状态监听
     */
    public BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Runs for every broadcast this receiver gets, so the network type is refreshed
            // alongside battery changes; its return value is not kept here.
            UnityPlayerBase.NetStateUtils.getNetworkType(context);

            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                // Stored as text for phoneInfo; a missing level extra gives "0".
                electricPower = String.valueOf(intent.getIntExtra("level", 0));

            }
        }
    };
}
