/*
 * Launch screen that loads the Outfit fonts and publishes the medium and bold ones through static
 * AppUtils fields. After 2000 milliseconds it posts MSG_NAVIGATE to MessageHandler.
 * openSecurityError is a static helper that clears the task, opens SecurityErrorActivity and
 * finishes the splash screen.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.jalretix.chasetest.ui.R;

import unnamed.AppUtils;
import unnamed.MessageHandler;

@SuppressWarnings("ALL")
public class SplashActivity extends AppCompatActivity {
    public static final int MSG_NAVIGATE = 0;
    /**
     * Built in the constructor with this activity, so it exists before onCreate posts to it.
     */
    public final MessageHandler handler;

    public SplashActivity() {
        new MutableLiveData<String>();
        handler = new MessageHandler(this);
    }

    public static void openSecurityError(SplashActivity splashActivity) {
        Intent intent1 = new Intent(splashActivity.getApplicationContext(), SecurityErrorActivity.class);
        // NEW_TASK combined with CLEAR_TASK removes every earlier activity in the task, so back
        // cannot return past the error screen.
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        splashActivity.startActivity(intent1);
        splashActivity.finish();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.TAG;
        setContentView(R.layout.activity_splash);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
        Typeface mediumTypeface = Typeface.createFromAsset(getAssets(), "Outfit-Medium.ttf");
        Typeface semiBoldTypeface = Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf");
        Typeface boldTypeface = Typeface.createFromAsset(getAssets(), "Outfit-Bold.ttf");
        Typeface lightTypeface = Typeface.createFromAsset(getAssets(), "Outfit-Light.ttf");
        AppUtils.mediumTypeface = mediumTypeface;
        AppUtils.boldTypeface = boldTypeface;

        // The message's what is MSG_NAVIGATE and it is delivered after 2000 milliseconds;
        // MessageHandler decides what happens on receipt.
        Message msg = new Message();
        msg.what = MSG_NAVIGATE;
        handler.sendMessageDelayed(msg, 2000);
    }
}
