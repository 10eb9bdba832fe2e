package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

/** A row of the card's channel list (item_card_block_unblock): the channel, its status and its switch. */
public final class StatusViewHolder extends RecyclerView.ViewHolder {
    public final Row binding;

    public StatusViewHolder(Row binding) {
        super(binding.root);
        this.binding = binding;
    }

    /** The row's views: firstView the switch, secondView (statusText) the status, thirdView the channel. */
    public static final class Row {
        public final View root, firstView, secondView, thirdView, statusText;

        public Row(View root, SwitchCompat serviceSwitch, TextView status, TextView type) {
            this.root = root;
            this.firstView = serviceSwitch;
            this.secondView = this.statusText = status;
            this.thirdView = type;
        }
    }
}
