package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalretix.chasetest.ui.R;

/**
 * Picker rows of the account dialogs: the text in the app font, a divider under every row but the
 * last. The layout must hold text_view and divider. The kind names the host screen.
 */
public final class SelectionAdapter extends ArrayAdapter<String> {
    public final int kind;
    public final Activity activity;

    public SelectionAdapter(Context context, int layoutResId, int textViewResId, String[] items, Activity activity, int kind) {
        super(context, layoutResId, textViewResId, items);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        View row = super.getView(position, view, parent);
        ((TextView) row.findViewById(R.id.text_view)).setTypeface(Typeface.createFromAsset(activity.getAssets(), "Outfit-Regular.ttf"));
        row.findViewById(R.id.divider).setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        return row;
    }
}
