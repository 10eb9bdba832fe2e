/*
 * Holds a list row's title and subtitle views; the constructor sets neither, so callers assign
 * both.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RowViewHolder extends RecyclerView.ViewHolder {
    public TextView subtitle;
    public TextView title;

    public RowViewHolder(View view) {
        super(view);
    }
}
