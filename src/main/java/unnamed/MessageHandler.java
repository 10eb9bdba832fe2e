package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jalretix.chasetest.ui.PreLogin.MfukoniEducationScreenActivity;
import com.jalretix.chasetest.ui.PreLogin.SplashActivity;
import com.jalretix.chasetest.ui.PreLogin.newui.SecondTimeLoginNew;

/**
 * mode selects the branch and the type target is cast to. Each constructor fixes it: 0 for
 * ThumbnailHandler, 1 for SplashActivity, 2 for ClickHandler4.
 */
public final class MessageHandler extends Handler {

    public final int mode;
    public final Object target;

    /**
     * The no-arg Handler constructor binds to the calling thread's looper, unlike the other two,
     * which use the main looper.
     */
    public MessageHandler(final SplashActivity handled) {

        super();
mode = 1;
        this.target = handled;
    }

    @Override
    public final void handleMessage(final Message msg) {

    	Object handled = this.target;

    	switch (this.mode) {

            case 0:

                // Only what == 1 is handled; other messages go to the base handler.
                if (msg.what != 1) {

                    super.handleMessage(msg);
                    return;
                }

                ThumbnailHandler handler = (ThumbnailHandler) handled;

                if (handler != null) {

                    long imagePtr = ((LongPair) msg.obj).first;

                     ((Navigator2) handler.target).getClass();
                }

                return;

    		case 1:

                final SplashActivity activity = (SplashActivity) handled;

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

                if (msg.what != 1) {

                    super.handleMessage(msg);
                    return;
                }

                // msg.obj must be a LongPair, and both of its longs are passed to handle.
                ClickHandler4 cache = (ClickHandler4) handled;

                if (cache != null) {

                    LongPair entry = (LongPair) msg.obj;

                    cache.handle(entry.first, entry.second);
                }

                return;
		}
    }

    public MessageHandler(final ThumbnailHandler target) {

        super(Looper.getMainLooper());
mode = 0;
        this.target = target;
    }

    /**
     * A handler of the given mode with no target (the screens' own delayed messages).
     */
    public MessageHandler(final int mode) {

        super(Looper.getMainLooper());
        this.mode = mode;
        this.target = null;
    }

    public MessageHandler(final ClickHandler4 cache) {

        super(Looper.getMainLooper());
mode = 2;
        this.target = cache;
    }
}
