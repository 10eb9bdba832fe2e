package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.jalretix.chasetest.ui.R;

/**
 * Choices of a dropdown field of the server-driven beneficiary forms: labels shown in the given
 * row layout (its text view is R.id.text_view), values kept at the same index. filterable keeps
 * the field's typed text filtering the choices.
 */
public final class SpinnerItemAdapter extends ArrayAdapter<String> {
    public final String[] values;
    public final boolean filterable;

    public SpinnerItemAdapter(String[] labels, String[] values, int layout, boolean filterable, Context context) {
        super(context, layout, R.id.text_view, labels);
        this.values = values;
        this.filterable = filterable;
    }
}
