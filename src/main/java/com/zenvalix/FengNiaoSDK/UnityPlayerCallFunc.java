/*
 * Static entry points that Unity calls by name through its Java bridge. Account, payment, role
 * data, game center, install and exit calls are passed unchanged to
 * CUnityPlayerActivity.currentActivity, so that activity has to exist before any of them is used.
 * Splash, toast and restart calls go to the UnitySplashSDK singleton. The remaining methods are
 * device utilities: a recording permission check under RECORD_AUDIO_REQUEST_CODE, a blocking
 * download that reports progress to Unity, clipboard copy, photo picking and moving the task to
 * the background.
 */
package com.zenvalix.FengNiaoSDK;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sdk.SDKUtil;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;

public class UnityPlayerCallFunc extends UnityPlayerBase {

    /**
     * Request code of the recording permission request; onRequestPermissionsResult matches on it.
     */
    private static final int RECORD_AUDIO_REQUEST_CODE = 0;

    //从启动页面返回的标识符
    public static boolean isGameStart;
    //判断是否在游戏里面，在游戏里可以提交角色数据
    public static String isInGameState="0";

    // 本地存储路径
    public static String imagePath = "";
    // 删除本地
    public static String delectPath = "";

    public static String imageName = "";

    // 从Unity调用Android 登录,支付,登出,提交角色数据
    public static void Login() {
        CUnityPlayerActivity.currentActivity.mLogin();
    }

    public static void LogOut() {
    	CUnityPlayerActivity.currentActivity.mLoginOut();
    }
    
    public static void Pay(String money,String proID,String proName,String pName,
    		String UID,String rID,String vipLevel,String sID,String serverName,String isTest,
                           String RoleName, String diamond, String gold,String callBackInfo,String receiptData) {
           // All fifteen strings are passed to mPay in this exact order, so Unity has to send them
           // in the same order.
           CUnityPlayerActivity.currentActivity.mPay(money,proID,proName,pName,UID,rID,vipLevel,sID,serverName,isTest,RoleName, diamond, gold,callBackInfo,receiptData);
    }


    public static void GameCenter() {
        CUnityPlayerActivity.currentActivity.mGameCenter();
    }
    
    public static void SubmitRoleData(String type,String uid, String rid, String rolename, String current, String max, String vip, String level, String phone, String money, String diamond, String guild, String factionid, String factionname)
    {
    	CUnityPlayerActivity.currentActivity.mSubmitRoleData(type,uid,rid,rolename,current,max,vip,level,phone,money,diamond,guild,factionid,factionname);
    }

    public static void GameExit() {
        CUnityPlayerActivity.currentActivity.mExitGame();
    }

    public static void hideSplash() {
        UnitySplashSDK.getInstance().onHideSplash();
    }

    public static void InstallApk(String apkPath) {
        CUnityPlayerActivity.currentActivity.mInstallApk(apkPath);

    }

    // 隐藏启动页
    public static void hideSplash(String mString) {
        // Behaves like the version with no argument, except that it logs the string first.
        Log.w("API", "*************hideSplash*************" + mString);
        UnitySplashSDK.getInstance().onHideSplash();
    }


    public static void showToast(String mString) {
        Log.w("API", "*************showToast*************" + mString);
        UnitySplashSDK.getInstance().showToast(mString, Toast.LENGTH_LONG);
    }

    public static void restartApp(String mString) {
        // mString has to parse as an integer, because restartAppHandler runs Integer.parseInt on
        // it before its try block.
        Log.w("API", "*************restartApp*************" + mString);
        UnitySplashSDK.getInstance().restartAppHandler(mString);
    }

    public static void changeAccount(String isread) {
        Log.i("Test111", "changeAccount" + isread);
        // Overwrites the state with whatever string Unity passes; the initial value is "0".
        isInGameState=isread;

    }

    // 获取录音权限
    public static void isGetRecordPermissionInfo() {

        UnityPlayerCallFunc.isHavePermission(UnityPlayer.currentActivity);

    }

    /**
     * 是否拥有录音权限
     ***/
    public static void isHavePermission(Context context){
        int perResult=ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
        if(perResult!= PackageManager.PERMISSION_GRANTED){
            //表示没有权限
            Log.d("quanxian", "没有权限");
            // Unity calls from its own thread, which has no Looper; the splash SDK's showToast makes
            // the toast on the UI thread.
            UnitySplashSDK.getInstance().showToast("请您先开通录音权限，才能进行正常语音哦",Toast.LENGTH_LONG);
            // When the permission is missing, a long toast is shown and a request with code
            // RECORD_AUDIO_REQUEST_CODE is started; the outcome arrives in
            // onRequestPermissionsResult. When it is granted, only a log line is written.
            ActivityCompat.requestPermissions(UnityPlayer.currentActivity,new String[]{Manifest.permission.RECORD_AUDIO},RECORD_AUDIO_REQUEST_CODE);

        }else{
            Log.d("quanxian","有权限了");
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only RECORD_AUDIO_REQUEST_CODE is handled. A denial, or an empty result array from a
        // cancelled dialog, shows a short toast; other codes are ignored.
        switch (requestCode) {
            case RECORD_AUDIO_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 已获取录音权限，无需提示
                } else {
                    Toast.makeText(UnityPlayer.currentActivity, "未获取录音权限", Toast.LENGTH_SHORT).show();

                }
                return;
        }

    }
    /**
     * Blocks the calling thread. It turns spaces into %20, opens the URL with 15 second timeouts
     * and copies the body to path in 1 KB chunks. A timeout restarts the whole download with the
     * escaped URL, up to three times. A malformed URL, a fourth timeout or any other failure throws
     * to the caller, and a failed download leaves no partial file at path.
     */
    public static void downloadNet(final String myurl, final String path) throws IOException {
        downloadNet(myurl, path, 3);
    }

    private static void downloadNet(final String myurl, final String path, int retries) throws IOException {
        final String escapedUrl = myurl.replaceAll(" ", "%20");
        // 下载函数
        URL url = new URL(escapedUrl);
        URLConnection conn = null;
        InputStream is = null;
        FileOutputStream fileOutputStream = null;
        boolean done = false;
        try {
            conn = url.openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            is = conn.getInputStream();
            int filesize = conn.getContentLength();
            fileOutputStream = new FileOutputStream(path);
            byte[] buffer = new byte[1024];
            int downsize  = 0;
            int len = 0 ;
            while ((len=is.read(buffer))!=-1){
                downsize += len;
                fileOutputStream.write(buffer,0,len);

                double progress = (double) downsize / filesize * 100;
                // The progress string is downloaded#chunk#percent#total, for example
                // 990000#1024#99.0#1000000, and it is sent only once the percent reaches 99. When
                // the server gives no length, total is -1 and the percent is negative, so nothing
                // is sent.
                String str = downsize+"#"+len+"#"+progress+"#"+filesize;
                if(progress >= 99){
                    SDKUtil.SendMessAge(SDKUtil.CALLBACKFUNCTION.javaProgressChanged,str);
                }

            }
            done = true;
        } catch (SocketTimeoutException e) {
            // 超时后重新下载
            if (retries == 0) {
                throw e;
            }
            downloadNet(escapedUrl,path,retries - 1);
            done = true;
        } catch (FileNotFoundException e){
            e.printStackTrace();
            throw e;
        } catch (IOException  e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (is != null) {
                is.close();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
                if (!done) {
                    new File(path).delete();
                }
            }
        }
    }
    //获得剪切板管理者
    private static ClipboardManager clipboard;
    //复制文本
    public static void copyTextToClipBoard(String data) {
        // Prepares a Looper when the calling thread has none, before the clipboard service is
        // used.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }

        // The manager is kept in a static field and replaced on every call; the text is stored
        // with the label data.
        clipboard = (ClipboardManager)CUnityPlayerActivity.currentActivity.getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("data", data);
        clipboard.setPrimaryClip(clipData);
    }
    public static void openPhotoHandler(String str){
        String savePath;
        String saveName;
        // Expects savePath#saveName, so /sdcard/pics#avatar gives the folder /sdcard/pics and the
        // name avatar. Input without # leaves one element, and reading index 1 throws
        // ArrayIndexOutOfBoundsException.
        String[] str_array = str.split("\\#");
        savePath = str_array[0];
        saveName = str_array[1];
        CUnityPlayerActivity.currentActivity.OpenPhoto(savePath, saveName);

    }
    public static void runingInBackstage(String str){
        Log.i("unity", "后台运行设置完成");
        //处于后台运行！
        UnityPlayer.currentActivity.moveTaskToBack(false);


    }
}
