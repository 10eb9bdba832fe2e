/*
 * Shows StringPair items as list rows, each with a bold title and a regular-weight subtitle in one
 * shared font. The constructor loads the font once from assets and keeps the given list along with
 * a second list filled with its contents at that moment. getView inflates a row only when no
 * recycled view is passed in. It caches the row's two text views in a TextViewPair tag, so later
 * calls only rebind text and font.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.MfukoniMapsActivity;

import java.util.ArrayList;

public final class BranchListAdapter extends ArrayAdapter {
    public final MfukoniMapsActivity activity;
    public final ArrayList items;
    public final ArrayList itemsCopy;
    public final Typeface typeface;

    public BranchListAdapter(MfukoniMapsActivity activity, int resource, ArrayList items) {
        super(activity, resource, items);
        // Loaded once per adapter so that binding a row never has to read the font asset again.
        this.typeface = Typeface.createFromAsset(activity.getAssets(), "Outfit-Regular.ttf");
        this.activity = activity;
        this.items = items;
        // Filled only here, so it reflects the items present at construction and not later changes
        // made through items.
        ArrayList arrayList = new ArrayList();
        this.itemsCopy = arrayList;
        arrayList.addAll(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextViewPair viewHolder;
        View view = convertView;
        LayoutInflater vi = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            view = vi.inflate(R.layout.branchlistrow, null);
            viewHolder = new TextViewPair();
            viewHolder.second = view.findViewById(R.id.subitems);
            viewHolder.first = view.findViewById(R.id.option_text);
            ((RelativeLayout) view.findViewById(R.id.imageicons)).setVisibility(View.GONE);
            view.setTag(viewHolder);
        } else {
            // A recycled view already carries the holder set when it was inflated, which assumes
            // every convertView came from this adapter.
            viewHolder = (TextViewPair) view.getTag();
        }
        // Every item must be a StringPair; any other type throws ClassCastException here.
        viewHolder.first.setText(((StringPair) getItem(position)).first);
        String subitem = ((StringPair) getItem(position)).second;
        viewHolder.second.setText(subitem);
        TextView textView = viewHolder.first;
        Typeface typeface = this.typeface;
        // The font is applied on every bind, including for recycled rows, so each row always ends
        // up with a bold title and a plain subtitle.
        textView.setTypeface(typeface, Typeface.BOLD);
        viewHolder.second.setTypeface(typeface);
        return view;
    }
}
