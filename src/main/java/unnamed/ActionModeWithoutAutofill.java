/*
 * Action mode callback that removes the platform autofill item from the menu and returns true so
 * the mode still starts.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;

public final class ActionModeWithoutAutofill extends ActionModeCallbackBase {
    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        menu.removeItem(android.R.id.autofill);
        return true;
    }

    public ActionModeWithoutAutofill(int type) {
        super(type);
    }
}
