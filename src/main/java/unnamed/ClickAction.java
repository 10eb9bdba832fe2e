package unnamed;

import android.view.View;

/**
 * Click handlers that need no screen: 2 closes the location settings dialog of NearMeLocator;
 * the other kinds (the locator's call button, a standing order row) do nothing.
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;

    public ClickAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 2) {
            NearMeLocator.locationDialog.dismiss();
        }
    }
}
