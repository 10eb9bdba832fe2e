/*
 * Tracks the activities the process creates and which one is in front, and runs one session timer
 * on the main thread. The lifecycle callbacks registered in onCreate keep the shared list and
 * currentActivity up to date. refresh schedules expireSession, which uses currentActivity to show
 * the expiry message.
 */
package com.jalretix.chasetest.ui.Utility;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.jalretix.chasetest.ui.R;

import java.util.ArrayList;

import unnamed.AppUtils;

/**
 * The application. It keeps the open screens and the session timer: after three minutes without a
 * request or a user action, the screen in front shows that the session expired.
 */
public class SBMApp extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * 180,000 ms, from 3 × 60 s × 1000 ms.
     */
    public static final long SESSION_TIMEOUT = 3 * 60 * 1000;
    public static Activity currentActivity;
    public static ArrayList<Activity> activities = new ArrayList<>();
    public static Handler sessionHandler, logoutHandler, handler;
    public static final Runnable sessionTimeoutTask = SBMApp::expireSession;
    /**
     * All four names hold the same Runnable object, so removing any one of them from the handler
     * cancels the pending timeout.
     */
    public static final Runnable sessionRunnable = sessionTimeoutTask, timeoutRunnable = sessionTimeoutTask, logoutRunnable = sessionTimeoutTask;
    /** Hidden in the code, as its other keys. */
    public static String encryptionKey = "";
    /** The hint of the form field being built (dynamic forms). */
    public static String label, currentHint;
    public static final MutableLiveData<Boolean> readyFlag = new MutableLiveData<>(Boolean.FALSE);

    static {
        initHandler();
    }

    public static void initHandler() {
        if (handler == null) {
            // One main-looper Handler under three names, so anything posted through one of them
            // runs on the UI thread and can be removed through any other.
            handler = sessionHandler = logoutHandler = new Handler(Looper.getMainLooper());
        }
    }

    /** Restarts the session timer. */
    public static void refresh() {
        // Removing before posting keeps at most one timeout pending, so each call moves expiry to
        // 180 s after the latest call.
        sessionHandler.removeCallbacks(sessionTimeoutTask);
        sessionHandler.postDelayed(sessionTimeoutTask, SESSION_TIMEOUT);
    }

    public static void onUserAction() {
        refresh();
    }

    public static String getCurrentHint() {
        return currentHint;
    }

    static void expireSession() {
        // Shows nothing when no activity is tracked or when the front one is already finishing.
        if (currentActivity != null && !currentActivity.isFinishing()) {
            AppUtils.showSessionExpired(currentActivity, currentActivity.getString(R.string.SESSION_EXPIRED));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        // Clears the reference only if the destroyed activity is still the current one, so a newer
        // resumed activity stays current.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
