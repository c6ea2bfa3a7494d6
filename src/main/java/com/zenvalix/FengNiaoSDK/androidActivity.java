/*
 * Shows a splash layout inside this activity's container, fades it out, then removes it and
 * launches CUnityPlayerActivity. The static API.isGameStart flag is shared state: once set, any
 * later onCreate skips the splash and starts the game at once.
 */
package com.zenvalix.FengNiaoSDK;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.sdk.API;

public class androidActivity extends Activity {
    private RelativeLayout ll;
    private RelativeLayout splashPage;
    // Holds the splash timers, so that onDestroy can drop them when the user leaves early.
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mactivity);
        if (API.isGameStart) {
            // Splash already shown once: go straight to the game
            ll = null;
            splashPage = null;
            Intent intent = new Intent(androidActivity.this,CUnityPlayerActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        ll = (RelativeLayout) findViewById(R.id.viewObj);
        // Inflated with a null parent and no attach, so it must be added to ll by hand below.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_splash_1, null, false);
        splashPage = (RelativeLayout) view.findViewById(R.id.splash1);
        ll.addView(splashPage);
        // Fade the splash out shortly before launching the game
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AlphaAnimation anim = new AlphaAnimation(1.0f,0.0f);
                // A 500 ms fade starting at 2500 ms ends at 3000 ms, just as the second callback
                // removes the view.
                anim.setDuration(500);
                splashPage.startAnimation(anim);
            }
        }, 2500);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ll.removeView(splashPage);
                Intent intent = new Intent(androidActivity.this,CUnityPlayerActivity.class);
                // Set before startActivity so any later creation of this activity takes the
                // early-return path.
                API.isGameStart = true;
                startActivity(intent);
                // The game replaces this page, so back from the game leaves the app.
                finish();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
