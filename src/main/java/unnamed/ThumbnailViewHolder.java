/*
 * Keeps a row's text and image views for a RecyclerView adapter. Both stay null until assigned
 * from outside.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    public ImageView imageView;

    public ThumbnailViewHolder(View view) {
        super(view);
    }
}
