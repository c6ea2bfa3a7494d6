/*
 * Singleton that lays splash pages over the Unity player view and later removes them, plus toast,
 * restart and activity helpers. onCreate has to run first: it takes the player from the activity
 * and shows the first page. That page starts fading at 2500 ms and is removed at 2900 ms. If
 * API.isGameStart is still false at that point, a second page takes its place. isSplashOver links
 * the timers with onHideSplash. It stays 0 while nothing can be removed, which includes the first
 * 2900 ms, and it is 2 while the second page is shown.
 */
package com.zenvalix.FengNiaoSDK;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.sdk.API;
import com.unity3d.player.UnityPlayer;

public class UnitySplashSDK extends CUnityPlayerActivity {

    private static UnitySplashSDK mInstance;
    private RelativeLayout splashPage;
    private RelativeLayout secondPage;
    private UnityPlayer mUnityPlayer = null;
    private int  isSplashOver = 0;


    /**
     * Creates the single instance lazily with double-checked locking. The object is built directly
     * with new, not launched by the system, and serves as a holder for the splash view state.
     */
    public static UnitySplashSDK getInstance() {
        if (mInstance == null) {

            synchronized (UnitySplashSDK.class) {
                if (mInstance == null) {
                    mInstance = new UnitySplashSDK();

                }
            }
        }
        return mInstance;

    }


    public void onCreate(Activity activity, Bundle bundle)
    {
        // The activity has to be a CUnityPlayerActivity; the player it returns is where every
        // splash view is added.
        mUnityPlayer = ((CUnityPlayerActivity) activity).getUnityPlayer();

        //显示Logo
        onShowSplash();
    }


    //Logo拼图
    public void onShowSplash() {
        // A non-null splashPage means a page is already shown, so repeated calls add nothing.
        if(splashPage != null)
        {
            return;
        }

        try
        {
            LayoutInflater inflater = LayoutInflater.from(UnityPlayer.currentActivity);
            View group = inflater.inflate(R.layout.activity_splash_1, null, false);
            //获取xml中的 layout
            splashPage = (RelativeLayout) group.findViewById(R.id.splash1);
            //增加到 UnityPlayer
            mUnityPlayer.addView(splashPage);

            //初次加载动画
            new Handler().postDelayed(new Runnable() {
                //待时间执行的动作
                public void run() {
                    // Fades from fully opaque to transparent over 500 ms, starting at 2500 ms.
                    AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                    animation.setDuration(500);
                    splashPage.startAnimation(animation);
                }
            }, 2500);
            //移除第一页，未进入游戏时显示第二页
            new Handler().postDelayed(new Runnable() {
                //待时间执行的动作
                public void run() {
                    // Marks a page as present just before checking whether the game has already
                    // signalled that it started.
                    isSplashOver = 1;
                    //已经启动到游戏的主界面才移除了
                    if (API.isGameStart) {
                        mUnityPlayer.removeView(splashPage);
                        splashPage = null;
                        isSplashOver = 0;
                    }else{
                        mUnityPlayer.removeView(splashPage);
                        splashPage = null;
                        // The second page is stored in secondPage and splashPage, and state 2 tells
                        // onHideSplash to remove secondPage.
                        secondPage = splashPage = (RelativeLayout) inflater.inflate(R.layout.activity_splash, null, false).findViewById(R.id.combineCtrl);
                        mUnityPlayer.addView(secondPage);
                        isSplashOver = 2;
                    }
                }
            }, 2900);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    //重启游戏的实现
    public void restartAppHandler(String arg1){
        // Integer.parseInt runs outside the try, so a non-numeric arg1 throws to the caller; the
        // parsed value is only logged.
        Log.w("API", "*************restartApp************* delay = " + Integer.parseInt(arg1));
        try {
            // The thread starts the app's launch intent with CLEAR_TOP and then kills this
            // process, while the current activity is finished on the calling thread.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    Intent intent = UnityPlayer.currentActivity.getBaseContext().getPackageManager().getLaunchIntentForPackage(UnityPlayer.currentActivity.getBaseContext().getPackageName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    UnityPlayer.currentActivity.startActivity(intent);
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            };
            thread.start();
            UnityPlayer.currentActivity.finish();
        } catch (Exception e) {
            Log.w("API", "*************restartApp************* Exception = " + e.toString());
        }
    }


    //开始游戏实现启动页面拼图的移除
    public void onHideSplash() {
        try{
            // The flag is set before the early return. A call made before the 2900 ms timer fires
            // is therefore still honoured, because the timer then removes the first page itself.
            API.isGameStart = true;

            //没有显示中的Splash页面时直接返回
            if(isSplashOver == 0)
            {
                return;
            }

            // The views are removed on the UI thread, because this method can be called from
            // another thread.
            UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
                @Override
                public void run() {

                    //如果是第二页，结束第二页
                    if (isSplashOver == 2) {
                        mUnityPlayer.removeView(secondPage);
                        secondPage = null;
                        isSplashOver = 0;
                    } else{
                        mUnityPlayer.removeView(splashPage);
                        splashPage = null;
                        isSplashOver = 0;
                    }

                }
            });

        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }



    public void showToast(final String mString, final int duration)
    {
        // Does nothing until onCreate has set the player. The toast is made on the UI thread,
        // because this method can be called from another thread.
        if(mUnityPlayer != null)
        {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    Toast.makeText(mUnityPlayer.getContext(), mString, duration).show();
                }
            });
        }
    }

    public Activity getActivity()
    {
        // Returns Unity's current activity only after onCreate has set the player. Otherwise it
        // logs a warning and returns null.
        if(mUnityPlayer != null)
        {
            return UnityPlayer.currentActivity;
        }
        else
        {
            Log.w("API", "*************restartApp************* mUnityPlayer = null ");
            return null;
        }
    }


}
