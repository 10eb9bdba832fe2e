/*
 * Builds list rows for the form activity's strings: ArrayAdapter inflates each row, then getView
 * gives its text_view the Outfit-Regular font from the activity's assets and shows a divider under
 * every row except the last. The mode value picks a branch in getView, but both branches style the
 * row the same way.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTOwnAccountFormActivity;
import com.jalretix.chasetest.ui.R;

public final class DividerArrayAdapter extends ArrayAdapter {
    public final FTOwnAccountFormActivity activity;
    public final int mode;

    /**
     * ctx goes to ArrayAdapter for inflating rows; forActivity is kept separately and is the
     * context whose assets getView loads the font from.
     */
    public DividerArrayAdapter(FTOwnAccountFormActivity ctx, int resource, int textViewResourceId,
                               String[] objects, FTOwnAccountFormActivity forActivity, int mode) {
        super(ctx, resource, textViewResourceId, objects);
        this.mode = mode;
        this.activity = forActivity;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = this.activity;
        switch (mode) {
            case 0: {
                // super.getView inflates resource or reuses convertView and puts the string at
                // position into the view with textViewResourceId.
                View view = super.getView(position, convertView, parent);
                TextView textViewFromXML = view.findViewById(R.id.text_view);
                String str = AppUtils.TAG;
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "Outfit-Regular.ttf");
                textViewFromXML.setTypeface(typeface);
                View findViewById = view.findViewById(R.id.divider);
                // The last row has no divider below it.
                if (position == getCount() - 1) {
                    // The hidden divider takes no space.
                    findViewById.setVisibility(View.GONE);
                } else {
                    // Set explicitly because convertView may be a recycled last row whose divider
                    // was left GONE. With a single item, position 0 equals getCount() - 1, so that
                    // row has no divider.
                    findViewById.setVisibility(View.VISIBLE);
                }
                return view;
            }
            // Applies the same font and divider rule as mode 0.
            default: {
                View view = super.getView(position, convertView, parent);
                TextView textViewFromXML = view.findViewById(R.id.text_view);
                String str = AppUtils.TAG;
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "Outfit-Regular.ttf");
                textViewFromXML.setTypeface(typeface);
                View findViewById = view.findViewById(R.id.divider);
                if (position == getCount() - 1) {
                    findViewById.setVisibility(View.GONE);
                } else {
                    findViewById.setVisibility(View.VISIBLE);
                }
                return view;
            }
        }
    }
}
