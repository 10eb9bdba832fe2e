package com.jalretix.chasetest.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.PreLogin.newui.SecondTimeLoginNew;

import org.junit.Before;
import org.robolectric.Robolectric;

import unnamed.SessionStorage;

/**
 * The screens after login: each test starts logged in through the login screen (Jane Wanjiru,
 * M-PIN 1234) against the stand-in bank, then opens screens with the intents their callers build.
 */
public abstract class LoggedInTest extends BankTest {
    public static final String MOBILE = "0712345678";

    @Before
    public void logIn() throws Exception {
        SessionStorage.saveValue(app, "CMOBILE", MOBILE);
        SecondTimeLoginNew login = Robolectric.buildActivity(SecondTimeLoginNew.class).setup().get();
        login.passwordField.setText("1234");
        login.activateButton.performClick();
        next(login);
    }

    /** Waits for the screen to start another one and returns that intent. */
    public static Intent next(Activity from) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Opens the screen the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A tap on row position of a list, as RecyclerTouchListener sees one (scrolled to it first). */
    public static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
