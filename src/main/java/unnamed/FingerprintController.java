package unnamed;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * Passes the fingerprint scan's outcome to the login screen's listener: a match logs in
 * (onDismiss), a miss counts an attempt (onClear), help and errors are shown (onText).
 */
public final class FingerprintController extends FingerprintManager.AuthenticationCallback {
    public final Context context;
    public CancellationSignal cancellationSignal;
    /** The listener: handler where the screen sets one, else actionDispatcher. */
    public TextListener handler, actionDispatcher;

    public FingerprintController(Context context) {
        this.context = context;
    }

    public final TextListener listener() {
        return handler != null ? handler : actionDispatcher;
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        listener().onDismiss();
    }

    @Override
    public void onAuthenticationFailed() {
        listener().onClear();
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        listener().onText(helpString);
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        listener().onText(errString);
    }
}
