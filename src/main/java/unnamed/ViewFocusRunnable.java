package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * Posted on the "Search" link of a row of the international beneficiary forms: once the link is
 * laid out, the row's field keeps room for it at its end, so typed text does not run under it.
 * kind does not change it.
 */
public final class ViewFocusRunnable implements Runnable {
    public final View searchView;
    public final EditText field;
    public final int kind;

    public ViewFocusRunnable(View searchView, EditText field, int kind) {
        this.searchView = searchView;
        this.field = field;
        this.kind = kind;
    }

    @Override
    public final void run() {
        field.setPadding(field.getPaddingLeft(), field.getPaddingTop(), searchView.getWidth(), field.getPaddingBottom());
    }
}
