/*
 * Feeds a list view with two-line rows built from StringPair items. A row inflates branchlistrow
 * once, keeps its two TextViews in a TextViewPair tag and refills them when the view is reused.
 * The items list, activity and typeface are public fields set from outside, and they must be set
 * before the list first asks for a count or a view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.ATMandBranchesActivity;

import java.util.ArrayList;

public final class BranchListAdapter2 extends BaseAdapter {
    public ArrayList items;
    public ATMandBranchesActivity activity;
    public Typeface typeface;

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // indexOf returns the first equal element, so duplicate items share the id of their first
        // occurrence rather than their own position.
        ArrayList list = this.items;
        return list.indexOf(list.get(i));
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        TextViewPair holder;
        if (view == null) {
            view = ((LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.branchlistrow, null);
            holder = new TextViewPair();
            holder.second = view.findViewById(R.id.subitems);
            holder.first = view.findViewById(R.id.option_text);
            view.setTag(holder);
        } else {
            // A recycled row reuses the holder stored in its tag, which skips the findViewById
            // lookups.
            holder = (TextViewPair) view.getTag();
        }
        StringPair stringPair = (StringPair) this.items.get(i);
        holder.first.setText(stringPair.first);
        holder.second.setText(stringPair.second);
        // Only the title is bold.
        holder.first.setTypeface(this.typeface, Typeface.BOLD);
        holder.second.setTypeface(this.typeface);
        return view;
    }
}
