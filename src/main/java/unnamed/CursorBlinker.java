/*
 * Flips the PinView's v flag and redraws the view every 500 ms while the view is focused and its u
 * flag is set. Setting blinking to true stops the cycle on the next run.
 */
package unnamed;

import android.text.InputFilter;

import com.chaos.view.PinView;

public final class CursorBlinker implements Runnable {
    public boolean blinking;
    public final PinView view;

    public CursorBlinker(PinView pinView) {
        this.view = pinView;
    }

    @Override
    public final void run() {
        if (this.blinking) {
            return;
        }
        PinView pinView = this.view;
        // Clears any pending post of this runnable, so repeated calls keep only one timer chain.
        pinView.removeCallbacks(this);
        InputFilter[] filters = PinView.C;
        if (pinView.u && pinView.isFocused()) {
            boolean visible = pinView.v;
            boolean toggled = !visible;
            if (visible != toggled) {
                pinView.v = toggled;
                pinView.invalidate();
            }
            pinView.postDelayed(this, 500L);
        }
    }
}
