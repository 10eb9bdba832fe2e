package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jalretix.chasetest.ui.PreLogin.MfukoniEducationScreenActivity;
import com.jalretix.chasetest.ui.PreLogin.SplashActivity;
import com.jalretix.chasetest.ui.PreLogin.newui.SecondTimeLoginNew;

/**
 * mode selects the branch and the type target is cast to: 1 for SplashActivity (the security gate
 * and the first screen); other modes pass their messages to the base handler.
 */
public final class MessageHandler extends Handler {

    public final int mode;
    public final Object target;

    /**
     * The no-arg Handler constructor binds to the calling thread's looper, unlike the (int) one,
     * which uses the main looper.
     */
    public MessageHandler(final SplashActivity handled) {

        super();
mode = 1;
        this.target = handled;
    }

    @Override
    public final void handleMessage(final Message msg) {


    	switch (this.mode) {

    		case 1:

                final SplashActivity activity = (SplashActivity) this.target;

                // Only what == 0 is handled; other messages return without reaching the base
                // handler.
                if (msg.what == 0) {

                    try {

                        if (!ContextUtils.isOnline(activity)) {

                            SplashActivity.openSecurityError((activity));
                            super.handleMessage(msg);

                            return;
                        }

                        // Only the first matching check acts, in this order: environment equals
                        // ENVIRONMENTS[0], then rooted, then emulator or debug build.
                        if (AppUtils.getEnvironment(activity).equalsIgnoreCase((AppUtils.ENVIRONMENTS[0]))) {
                            SplashActivity.openSecurityError(activity);

                        }

                        else if (AppUtils.isRooted()) {

                            SplashActivity.openSecurityError(activity);
                        }

                        else if (AppUtils.isEmulator() || AppUtils.isDebugBuild()) {

                            // killProcess ends this process, so the exit and finish calls after it
                            // run only if the kill is not immediate.
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                            activity.finish();
                            activity.finishAffinity();
                            activity.finishAndRemoveTask();
                        }

                        else {

                            // Both branches finish the splash activity, so it does not stay on the
                            // back stack.
                            boolean isMobileNumberBlank = SessionStore.getString(activity, "CMOBILE").isEmpty();

                            if (isMobileNumberBlank) {

                                activity.startActivity(new Intent(activity, MfukoniEducationScreenActivity.class));
                                activity.finish();
                            }

                            else {

                                activity.startActivity(new Intent(activity, SecondTimeLoginNew.class));
                                activity.finish();
                            }
                        }
                    }

                    catch (Exception ignored) {}

                    // Any exception from the checks is swallowed, and the base handler still runs.
                    super.handleMessage(msg);
                }

                return;

            default:

                super.handleMessage(msg);
		}
    }

    /**
     * A handler of the given mode with no target (the screens' own delayed messages).
     */
    public MessageHandler(final int mode) {

        super(Looper.getMainLooper());
        this.mode = mode;
        this.target = null;
    }
}
