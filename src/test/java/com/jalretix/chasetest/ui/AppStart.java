package com.jalretix.chasetest.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalretix.chasetest.ui.PreLogin.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.SessionStore;

/**
 * The start (README): does the host's part under Robolectric. Creates the application, launches
 * SplashActivity against the stand-in bank (started by BankTest), runs the main looper, follows the
 * screens it opens and prints the one it lands on: its activity and its visible texts.
 * -Dstart.mobile=0712345678 starts as an activated phone (the number stored), which lands on the login.
 * Not a test: surefire runs it only when asked, mvn test -Dtest=AppStart.
 */
public class AppStart extends BankTest {

    @Test
    public void start() {
        String mobile = System.getProperty("start.mobile", "");
        if (!mobile.isEmpty()) {
            SessionStore.putString(app, "CMOBILE", mobile);
        }
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next;
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== landed on " + screen.getClass().getName() + "\n" + texts);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
