/*
 * Bridges Java to Unity: SendMessAge delivers one string to a named method on the Unity object
 * "GameManager". The nested classes hold the method names and state codes shared with that side.
 */
package com.sdk;

import com.unity3d.player.UnityPlayer;

public class SDKUtil {
    public static final String SDKMar = "GameManager";//SDK函数调用标签

    /**
     * Unity invokes the method by name with param as its single string argument, so funcName must
     * match a method on GameManager, such as a CALLBACKFUNCTION constant.
     */
    public static void SendMessAge(String funcName, String param) {
        UnityPlayer.UnitySendMessage(SDKMar, funcName, param);
    }

    public enum SDKFUNSTYPE {
        INIT,//初始化
        getSDKChannelID,//渠道获取
        LOGIN,          //登录
        LOGOUT,         //回到登陆画面
        PAY,            //支付
        GAMECENTER,     //游戏中心
        SUBMITROLEDATA, //数据上传
        GAMEEXIT,       //退出游戏
        delectHandler,  //删除处理
        OpenPhotoHandler,//打开相册
        CREATEROLE,      //创建角色

        LOGINROLE,       //选择角色后登入游戏
        UPGRADEROLE,     //角色升级时调用
        SHOWBALLMENU;    //显示浮点

    }

    /**
     * 关于需要用到返回值的函数
     */
    public class CALLBACKFUNCTION {
        public static final String javaProgressChanged = "javaProgressChanged";
        /**
         * The name actually sent is "submitRoleDataCallBacks", with a trailing s, and that is what
         * the Unity method must be called.
         */
        public static final String submitRoleDataCallBack = "submitRoleDataCallBacks";
        public static final String OpenPhotoCallBack="OpenPhotoCallBack";

        public static final String LOGINCALLBACK = "LoginCallBack";
        public static final String PAYCALLBACK = "PayCallBack";
        public static final String GameChannelCallBack = "GameChannelCallBack";  //本地渠道信息
        public static final String RETURNLOGIN= "returnLoginCallBack";           //回登陆界面
        public static final String ExitGameCallBack = "ExitGameCallBack";        //退出
        public static final String AndroidInfo = "AndroidInfo";                  //android硬件信息
    }

    public class gameStateType {
        /**
         * Screen states are sent as strings: login "0", in game "1", role selection "-1".
         */
        public static final String loginView = "0";
        public static final String gamingView = "1";
        public static final String selectRoleView = "-1";
    }

}
