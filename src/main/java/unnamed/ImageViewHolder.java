/*
 * RecyclerView holder for one ImageView; the constructor leaves icon null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;

    public ImageViewHolder(View view) {
        super(view);
    }

}
