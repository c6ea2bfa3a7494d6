/*
 * Shows a blocking dialog that asks for phone-state and storage permissions and closes itself once
 * both are granted. It must be started through the static startActivityForResult, which adds the
 * extra that onCreate checks for. The isNoAskFor flag switches between two modes: a plain prompt
 * whose button requests the permissions, and a settings prompt whose button opens the app details
 * page when noAskResponse reports no rationale. onResume, onStart and onRequestPermissionsResult
 * re-check grants and rationale to switch mode or finish, and onStop records whether the process
 * is still in the foreground so that onStart can request again on return.
 */
package com.zenvalix.FengNiaoSDK;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

public class PermissionsActivity extends Activity {

    /**
     * onCreate checks only that this extra is present; the array it holds is never read, and the
     * requested permissions are fixed in code.
     */
    private final static String EXTRA_PERMISSIONS = "com.example.permission.extra_permission";

    public static Activity currentActivity; /*唯一Activity  */

    private Button btn1;
    private TextView textView;

    private String notice1 = "亲爱的玩家 \n\n这些权限是游戏运行的基础，拒绝将无法游戏，请同意后继续。\n\n" ;
    private String notice2 = "亲爱的玩家 \n\n游戏部分功能需要请求您的手机权限，请允许以下权限：\n\n" ;

    public String PermissionTip2 = "\n请到 “应用信息 -> 权限” 中授予！";
    public String PermissionDialogPositiveButton = "去手动授权";

    private String permissionInfo = "-电话\n-文件存储\n-短信\n";

    /**
     * True while the dialog is in settings mode, where the button opens the app details page
     * instead of requesting.
     */
    private Boolean isNoAskFor = false;
    private String sureStr = "确定" ;


    /**
     * Starts true so the first onStart does not request; only onStop can set it false.
     */
    private boolean isCurrentRunningForeground = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws unless the activity was started through startActivityForResult below.
        if (getIntent() == null || !getIntent().hasExtra(EXTRA_PERMISSIONS)) {
            throw new RuntimeException("PermissionsActivity需要使用静态startActivityForResult方法启动!");
        }
        currentActivity = this;
        setContentView(R.layout.mxp_layout_dialog);
        textView = (TextView) findViewById(R.id.xp_tv_dialog_content);
        btn1 = (Button) findViewById(R.id.xp_btn_dialog_confirm);
        ApplyPermissionClick();
    }

    private  void ApplyPermissionClick() {

        // The dialog opens in plain mode, so the system prompt is offered first: before any
        // request the rationale checks return false too. onRequestPermissionsResult switches to
        // settings mode once a denial leaves no rationale.
        if (isNoAskFor) {
            String permissionTip = notice2 + permissionInfo+PermissionTip2 ;
            textView.setText(permissionTip);
            isNoAskFor = true;
            btn1.setText(PermissionDialogPositiveButton);
        }else{
            isNoAskFor = false;
            textView.setText(notice1);
            btn1.setText(sureStr);
        }

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (isNoAskFor) {
                    getAppDetailSettingIntent(PermissionsActivity.currentActivity);
                }else{
                    // RECORD_AUDIO is requested as well, but isHavePermission checks only the
                    // other two, so the dialog can close while the microphone is still denied.
                    ActivityCompat.requestPermissions(PermissionsActivity.currentActivity, new String[]{
                            Manifest.permission.RECORD_AUDIO,//mic
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },1);
                }
            }
        });
    }

    @Override
    public void onResume(){
        super.onResume();
        // Runs on return from the settings page: finishes once both checked permissions are
        // granted, or drops back to plain mode when rationale is shown again.
        if (isHavePermission(currentActivity)) {
            finish();
        }else if(isNoAskFor && !noAskResponse()){
                isNoAskFor = false;
                textView.setText(notice1);
                btn1.setText(sureStr);
        }
    }

    private void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The two branches cover every API level; Gingerbread and above use the standard app
        // details settings action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(localIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //权限选择申请回调
        if(noAskResponse() ){
            if(!isNoAskFor)
            {
                String permissionTip = notice2 + permissionInfo+PermissionTip2 ;
                textView.setText(permissionTip);
                isNoAskFor = true;
                btn1.setText(PermissionDialogPositiveButton);
            }
        }else{
            if(isNoAskFor ) {
                isNoAskFor = false;
                textView.setText(notice1);
                btn1.setText(sureStr);
            }
        }
        // finish is called without setResult, so the caller's onActivityResult gets
        // RESULT_CANCELED even when everything was granted.
        if (isHavePermission(PermissionsActivity.currentActivity)) {
            finish();
        }

    }
    /**
     * Returns false only when both permissions show a rationale; for example rationale true for
     * phone state but false for storage gives true.
     */
    public Boolean noAskResponse() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE) &&
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
           return false;
        }
        return true;
    }

    /**
     * Requires both READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE; one alone gives false.
     */
    public Boolean isHavePermission(Context mContext) {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE)== PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(mContext,Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                ) {
            return true;
        }
        return false;
    }

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        // The caller's requestCode comes back to its onActivityResult when this activity finishes.
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // False means that at the last onStop the process was not in the foreground, as when the
        // user left the app for settings.
        if (!isCurrentRunningForeground) {
            // 未获取权限，跳转自动授权权限弹窗
            if (!isHavePermission(PermissionsActivity.currentActivity)) {
                // Requests again on return only while in settings mode; in plain mode the user
                // must press the button.
                if (isNoAskFor) {
                    ActivityCompat.requestPermissions(PermissionsActivity.currentActivity, new String[]{
                            Manifest.permission.RECORD_AUDIO,//mic
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, 1);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (currentActivity == this) {
            currentActivity = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Checked while stopping: a stop caused by another activity of this app keeps true, and
        // leaving the app gives false.
        isCurrentRunningForeground = isRunningForeground();
    }
    public boolean isRunningForeground() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
            // A process counts only if it has foreground importance and its name matches this
            // app's process name.
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcessInfo.processName.equals(getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

}
