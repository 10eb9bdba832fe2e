/*
 * Carries a profile-installer diagnostics callback with its code and data so the report can be run
 * later. Kind 0 hands them to ProfileInstaller.a, and any other kind hands them to
 * ProfileInstaller.b.
 */
package unnamed;

import androidx.profileinstaller.ProfileInstaller;

public final class DiagnosticsRunnable implements Runnable {
    public final int kind;
    public final ProfileInstaller.DiagnosticsCallback callback;
    /**
     * Passed through unchanged; this class does not interpret code or data.
     */
    public final int code;
    public final Object data;

    public DiagnosticsRunnable(ProfileInstaller.DiagnosticsCallback diagnosticsCallback, int code, Object data, int kind) {
        this.kind = kind;
        this.callback = diagnosticsCallback;
        this.code = code;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ProfileInstaller.a(this.callback, this.code, this.data);
                return;
            default:
                ProfileInstaller.b(this.callback, this.code, this.data);
                return;
        }
    }
}
