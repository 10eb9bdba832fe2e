/*
 * RecyclerView row holder whose item view is the binding's root; that root must be a LinearLayout,
 * or the cast throws.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutViewHolder extends RecyclerView.ViewHolder {

    public final ViewBindingHolder binding;

    public LayoutViewHolder(ViewBindingHolder binding2) {
        super((LinearLayout) binding2.root);
        binding = binding2;
    }

}
