package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

/**
 * Choice tapped in a dropdown field of the server-driven beneficiary forms: the field already
 * shows it, so the keyboard closes and the field gives up focus. The flag and kind do not change
 * it.
 */
public final class SuggestionClickListener implements AdapterView.OnItemClickListener {
    public final Activity form;
    public final boolean flag;
    public final AutoCompleteTextView field;
    public final int kind;

    public SuggestionClickListener(Activity form, boolean flag, AutoCompleteTextView field, int kind) {
        this.form = form;
        this.flag = flag;
        this.field = field;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppUtils.hideKeyboard(form);
        field.clearFocus();
    }
}
