/*
 * Stops text selection from starting an action mode. Returning false from onCreateActionMode tells
 * Android not to create the mode, so no cut, copy or paste items are ever prepared or clicked.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Text-selection callback that never opens the cut/copy/paste menu (the app's input fields).
 */
public final class SelectionBlockCallback implements ActionMode.Callback {
    /**
     * This value is only stored; no method reads it.
     */
    public final int kind;

    public SelectionBlockCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
