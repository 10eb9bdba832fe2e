/*
 * RecyclerView holder whose item view is the binding's root, cast to `LinearLayout`. It keeps the
 * binding so the item's child views can be reached later.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ViewBindingHolder binding;

    public ItemViewHolder(ViewBindingHolder viewBindingHolder) {
        super((LinearLayout) viewBindingHolder.root);
        this.binding = viewBindingHolder;
    }
}
