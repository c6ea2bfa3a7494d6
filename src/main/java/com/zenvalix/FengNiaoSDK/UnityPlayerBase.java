/*
 * Base Unity activity that builds the Unity player view, passes every lifecycle callback and
 * activity result on to FNSDK, and offers device helpers that the game calls from C#. Results go
 * back to Unity through SendMessAge, which calls a method on the GameManager object by name. The
 * photo flow keeps state between calls. OpenPhoto stores the save folder and file name in fields
 * and starts the picker with request code 1. SaveBitmap later writes the image into that folder
 * and reports the file name. The other helpers return plain strings or ints: network type, IPv4
 * address, device ID, SIM operator code, an asset XML value and the version code.
 */
package com.zenvalix.FengNiaoSDK;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.sdk.SDKUtil;
import com.ssjj.fnsdk.lib.sdk.FNSDK;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UnityPlayerBase extends UnityPlayerActivity {

	final String APPID="APPID";
	private static UnityPlayerBase mInstance; // 声明一个当前类的对象
    /**
     * Shared result slot written by NetStateUtils.getNetworkType. It holds the last computed code,
     * which is 4 when there is no usable connection.
     */
    protected static int netType;
    /**
     * Name of the Unity GameObject that receives every SendMessAge call, so the C# scene needs an
     * object with exactly this name.
     */
    public static final String SDKMar = "GameManager";
    public static final int PHOTORESOULT = 3;
    private static final int PHOTO_REQUEST_CODE = 1; // 请求码
    private static final int REQUEST_CODE = 0;
    /**
     * File URI of crop_image.png in the external cache. startPhotoZoom sets it and passes it as
     * the crop output target.
     */
    private Uri cropImageUri;
    public String electricPower;
    public String gameChannelIdDatas;
    private String phoneDatas;
    private String imageSavePath = ""; // 保存图片的路径
    /**
     * Base file name without an extension; SaveBitmap adds .png when it writes the file.
     */
    private String ImageName = "";
    private String appId = "";
    private String appKey = "";
    public final String gamechannelid = "gamechannelid";
    public final String configPath = "poolsdk.xml";
    public String channelParameter1 = "";
    public String channels = "";

    /**
     * Calls the named method on the GameManager object in Unity with one string argument; every
     * callback in this class goes through here.
     */
    public static void SendMessAge(String method, String arg) {
        UnityPlayer.UnitySendMessage(SDKMar, method, arg);
    }

    /**
     * Replaces the player with a CUnityPlayer, makes it the content view and gives it focus so it
     * receives input. It returns the same instance it stored in mUnityPlayer.
     */
    public UnityPlayer getUnityPlayer() {
        this.getWindow().setFormat(PixelFormat.RGBX_8888);
        this.mUnityPlayer = new CUnityPlayer(this);
        this.setContentView(this.mUnityPlayer);
        this.mUnityPlayer.requestFocus();
        return this.mUnityPlayer;
    }

    // 打开系统相册
    public void OpenPhoto(String tmpSavePath, String tmpImageName) {
        this.imageSavePath = tmpSavePath;
        this.ImageName = tmpImageName;
        // A PICK intent, first built with a null data URI and then narrowed to external image
        // content, so the user chooses from the gallery.
        Intent it = new Intent(Intent.ACTION_PICK, null);
        it.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            // onActivityResult hands the picked photo (PHOTO_REQUEST_CODE) on to startPhotoZoom.
            // If no activity can handle the intent, Unity receives OpenPhotoCallBack with the
            // value error.
            this.startActivityForResult(it, PHOTO_REQUEST_CODE);
        } catch (Exception e) {
            Log.i("Unity", e.getMessage());
            SendMessAge(SDKUtil.CALLBACKFUNCTION.OpenPhotoCallBack, "error");
        }

    }

    // 保存bitmap图片
    public void SaveBitmap(Bitmap bm) throws IOException {
        // A null bitmap is reported to Unity as saveError without touching the file system.
        if (bm == null) {
            Log.i("Unity", "SaveBitmap=>bitmap为Null");
            SendMessAge(SDKUtil.CALLBACKFUNCTION.OpenPhotoCallBack, "saveError");
        } else {
            FileOutputStream f = null;

            String s = this.imageSavePath;
            try {

                // Creates the whole folder chain of imageSavePath when it is missing. The result
                // of mkdirs is not checked, so a failure shows up as the FileNotFoundException
                // below.
                File p = new File(s);
                if (!p.exists()) {
                    p.mkdirs();
                }
                // With imageSavePath /data/x and ImageName head, the file is /data/x/head.png.
                f = new FileOutputStream(s + "/" + this.ImageName + ".png"); // 为保存图片的文件路径+图片的名称
                 
            } catch (FileNotFoundException e) {

                Log.i("Unity", e.getMessage());

                e.printStackTrace();
            }
            // 文件无法创建时不再继续写入
            if (f == null) {
                SendMessAge(SDKUtil.CALLBACKFUNCTION.OpenPhotoCallBack, "saveError");
                return;
            }
            // PNG is lossless, so the quality 100 is ignored. Flush and close sit in separate
            // try blocks, so close still runs if flush fails.
            bm.compress(Bitmap.CompressFormat.PNG, 100, f);
            try {
                f.flush();
            } catch (IOException e) {
                Log.i("Unity", e.getMessage());

                e.printStackTrace();
            }

            try {

                f.close();
            } catch (IOException e) {
                Log.i("Unity", e.getMessage());

                e.printStackTrace();
            }

            // The success reply carries only the file name with .png, so Unity has to join it with
            // the folder it gave to OpenPhoto.
            SendMessAge(SDKUtil.CALLBACKFUNCTION.OpenPhotoCallBack, this.ImageName + ".png");
        }

    }

    /**
     * Prepares an empty crop file and starts the system crop activity on uri with request code
     * PHOTORESOULT.
     */
    public void startPhotoZoom(Uri uri) {
        if (uri == null) {
            Log.i("Unity", "读取相册缩放图片 ==>> uri为Null");
        }

        // Any earlier crop file is deleted and created again, so the crop output starts empty.
        File file = new File(this.getExternalCacheDir(), "crop_image.png");
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        cropImageUri = Uri.fromFile(file);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        // aspectX and aspectY of 1 fix a square selection, and outputX and outputY scale it to 86
        // by 86 pixels.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 86);
        intent.putExtra("outputY", 86);
        // return-data asks for the bitmap inside the result intent as well as in the output file.
        intent.putExtra("return-data", true);
        intent.putExtra("output", cropImageUri);
        intent.putExtra("noFaceDetection", true);
        Log.i("Unity", "开始缩放");

        try {
            // If no app handles the crop action, the exception is only logged and Unity gets no
            // callback.
            this.startActivityForResult(intent, PHOTORESOULT);
        } catch (Exception e) {

            Log.i("Unity", e.getMessage());
            e.printStackTrace();
        }

    }

    // 获取xml文件信息
    public String readToString(String path, String str) {
        // Opens the asset at path, parses it as XML and scans only the direct children of the root
        // element. It returns the text of the child whose tag equals str, or null when nothing
        // matches or parsing fails.
        String infos = null;
        InputStream inStream = null;

        try {
            inStream = this.getAssets().open(path);
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = builderFactory.newDocumentBuilder();
            Document document = builder.parse(inStream);
            Element root = document.getDocumentElement();
            NodeList childNodes = root.getChildNodes();

            for(int j = 0; j < childNodes.getLength(); ++j) {
                Node childNode = childNodes.item(j);
                String name = childNode.getNodeName();
                // When several children share the tag, the last one wins, because the loop does
                // not stop at the first match.
                if (str.equals(name)) {
                    infos = childNode.getTextContent();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inStream != null) {
                    inStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return infos;
    }

    // 获取本机的网络IP
    public static String getIpAddressString() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();

            while(en.hasMoreElements()) {
                NetworkInterface networkInterface = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses();

                while(enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Returns the telephony device ID. Below API 23 it is read directly.
     */
    public String getAndroidID() {
        TelephonyManager TelephonyMgr = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);

        String deviceId;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            deviceId = TelephonyMgr.getDeviceId();
        } else {
            // From API 23 on, a READ_PHONE_STATE permission that is not granted starts a request
            // for four permissions with code 1 and returns "0" at once. The caller has to ask
            // again after the user answers.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return "0";
            }

            deviceId = TelephonyMgr.getDeviceId();
        }

        return deviceId;
    }

    // 获取手机内存大小
    public void getPhoneMemory() {
        // These figures come from this process's Java runtime. Each byte count is divided by
        // 1048576 to print megabytes, so 268435456 bytes prints 256.0.
        double maxMemory = Runtime.getRuntime().maxMemory();
        double totalMemory = Runtime.getRuntime().totalMemory();
        double freeMemory = Runtime.getRuntime().freeMemory();
        System.out.println("maxMemory: " + (float)(maxMemory / 1048576.0D));
        System.out.println("totalMemory: " + (float)(totalMemory / 1048576.0D));
        System.out.println("freeMemory: " + (float)(freeMemory / 1048576.0D));
    }

    /**
     * Maps the subscriber ID prefix to a code: 46000, 46002 or 46007 give "1", 46001 or 46006 give
     * "2", and 46003 or 46005 give "0". Any other prefix, or a null ID, gives an empty string.
     */
    public String CheckSIM(Activity activity) {
        TelephonyManager telephonyManager = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
        int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 1;
        // When READ_PHONE_STATE is not yet granted, a request with code 1 is started and "" is
        // returned at once: the answer arrives later, and the caller has to ask again after it.
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            android.support.v4.app.ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
            return "";
        }

        String operator = telephonyManager.getSubscriberId();
        if (operator != null) {
            Log.i("Test111", "operator:" + operator);
            if (operator.startsWith("46000") || operator.startsWith("46002") || operator.startsWith("46007")) {
                return "1";
            }

            if (operator.startsWith("46001") || operator.startsWith("46006")) {
                return "2";
            }

            if (operator.startsWith("46003") || operator.startsWith("46005")) {
                return "0";
            }
        }

        return "";
    }


    // 获取程序版本号
    public static int packageCode(Context context) {
        // Returns the versionCode of the package the given context belongs to, or 0 when the
        // package lookup fails.
        PackageManager manager = context.getPackageManager();
        int code = 0;

        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return code;
    }
	
    /**
     * Each lifecycle override calls the base activity first and then the matching FNSDK hook, so
     * the SDK sees every event after Unity has handled it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FNSDK.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked photo goes on to the crop, and the crop's bitmap is saved. Every result,
        // these included, is then passed on to FNSDK.
        if (requestCode == PHOTO_REQUEST_CODE && data != null) {
            startPhotoZoom(data.getData());
        } else if (requestCode == PHOTORESOULT) {
            try {
                SaveBitmap(data == null ? null : (Bitmap) data.getParcelableExtra("data"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FNSDK.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        FNSDK.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        FNSDK.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FNSDK.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        FNSDK.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        FNSDK.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FNSDK.onDestroy();
    }
    /**
     * Classifies the active connection, stores the code in UnityPlayerBase.netType and returns it.
     * Wi-Fi gives 0. Among mobile connections, LTE when not roaming gives 1, UMTS, HSDPA or a
     * non-roaming EVDO_0 give 2, and every other mobile case gives 3.
     */
    public static class NetStateUtils {

        public static int getNetworkType(Context context) {
            // Starts at 4, so having no available network, or having a connection that is neither
            // Wi-Fi nor mobile, returns 4.
            UnityPlayerBase.netType = 4;
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                int nType = networkInfo.getType();
                if (nType == ConnectivityManager.TYPE_WIFI) {
                    UnityPlayerBase.netType = 0;
                } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                    int nSubType = networkInfo.getSubtype();
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if (nSubType == TelephonyManager.NETWORK_TYPE_LTE && !telephonyManager.isNetworkRoaming()) {
                        UnityPlayerBase.netType = 1;
                    } else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !telephonyManager.isNetworkRoaming()) {
                        UnityPlayerBase.netType = 2;
                    } else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS || nSubType == TelephonyManager.NETWORK_TYPE_EDGE || nSubType == TelephonyManager.NETWORK_TYPE_CDMA && !telephonyManager.isNetworkRoaming()) {
                        UnityPlayerBase.netType = 3;
                    } else {
                        UnityPlayerBase.netType = 3;
                    }
                }

                return UnityPlayerBase.netType;
            } else {
                return UnityPlayerBase.netType;
            }
        }
    }

}
