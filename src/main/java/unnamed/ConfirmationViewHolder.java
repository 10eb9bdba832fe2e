package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of ConfirmationAdapter: a left and a right column, each a title and a value.
 */
public final class ConfirmationViewHolder extends RecyclerView.ViewHolder {
    public TextView titleLeft;
    public TextView dataLeft;
    public TextView titleRight;
    public TextView dataRight;
    public LinearLayout leftLayout;
    public LinearLayout rightLayout;

    public ConfirmationViewHolder(View itemView) {
        super(itemView);
    }
}
