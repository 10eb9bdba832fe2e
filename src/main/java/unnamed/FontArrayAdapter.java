/*
 * String adapter for FTDormantAccountActivity rows that puts the Outfit-Regular asset font on each
 * row's text_view and shows a divider under every row except the last. Both style branches do the
 * same work, so the style value does not change the output.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalretix.chasetest.ui.MoreServices.FTDormantAccountActivity;
import com.jalretix.chasetest.ui.R;

public final class FontArrayAdapter extends ArrayAdapter {
    public final FTDormantAccountActivity activity;
    public final int style;

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int i = this.style;
        FTDormantAccountActivity fTDormantAccountActivity = this.activity;
        switch (i) {
            case 0:
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(R.id.text_view)).setTypeface(Typeface.createFromAsset(fTDormantAccountActivity.getAssets(), "Outfit-Regular.ttf"));
                View viewFindViewById = view.findViewById(R.id.divider);
                // Visibility is set both ways because rows are reused through convertView. The
                // last row gets GONE and every other row gets VISIBLE.
                if (position == getCount() - 1) {
                    // For example, with four items getCount is 4, so only position 3 hides its
                    // divider; with one item, that single row hides it.
                    viewFindViewById.setVisibility(View.GONE);
                } else {
                    viewFindViewById.setVisibility(View.VISIBLE);
                }
                return view;
            default:
                View view2 = super.getView(position, convertView, parent);
                ((TextView) view2.findViewById(R.id.text_view)).setTypeface(Typeface.createFromAsset(fTDormantAccountActivity.getAssets(), "Outfit-Regular.ttf"));
                View viewFindViewById2 = view2.findViewById(R.id.divider);
                if (position == getCount() - 1) {
                    viewFindViewById2.setVisibility(View.GONE);
                } else {
                    viewFindViewById2.setVisibility(View.VISIBLE);
                }
                return view2;
        }
    }

    /**
     * The activity comes in twice: the first serves as ArrayAdapter's context and the second is
     * used for asset lookup. i is the row layout, i2 is the TextView id inside it that
     * ArrayAdapter fills from strArr, and i3 is stored as style.
     */
    public FontArrayAdapter(FTDormantAccountActivity ftDormantAccountActivity, int i, int i2, String[] strArr, FTDormantAccountActivity fTDormantAccountActivity, int i3) {
        super(ftDormantAccountActivity, i, i2, strArr);
        this.style = i3;
        this.activity = fTDormantAccountActivity;
    }
}
