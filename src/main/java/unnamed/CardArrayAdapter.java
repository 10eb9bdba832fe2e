package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The rows of the card screens' pick lists (accounts, cards, currencies) in the app's font; kind
 * names the screen that shows the list.
 */
public final class CardArrayAdapter extends ArrayAdapter<String> {
    public final Activity activity;
    public final int kind;
    public final int textViewId;

    public CardArrayAdapter(Context context, int layout, int textViewId, String[] items, Activity activity, int kind) {
        super(context, layout, textViewId, items);
        this.activity = activity;
        this.kind = kind;
        this.textViewId = textViewId;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        ((TextView) row.findViewById(textViewId)).setTypeface(Typeface.createFromAsset(activity.getAssets(), "Outfit-Regular.ttf"));
        return row;
    }
}
