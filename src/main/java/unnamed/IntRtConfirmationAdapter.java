/*
 * A RecyclerView adapter that shows each ConfirmationItem as a row with a title and a data value
 * on the international transfer confirmation screen. onCreateViewHolder inflates the row, finds
 * both text views and sets their fonts once per holder. onBindViewHolder only sets text, so
 * recycled rows keep their fonts. The item list is kept as passed, so later changes to it appear
 * only after the adapter is notified.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.transfer.IntRtConfirmationActivity;
import com.jalretix.chasetest.ui.R;

import java.util.ArrayList;

public final class IntRtConfirmationAdapter extends RecyclerView.Adapter {
    public final IntRtConfirmationActivity activity;
    /**
     * Every element must be a ConfirmationItem; any other type fails the cast in onBindViewHolder.
     */
    public final ArrayList items;

    public IntRtConfirmationAdapter(IntRtConfirmationActivity intRtConfirmationActivity, ArrayList arrayList) {
        this.activity = intRtConfirmationActivity;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // This cast holds because onCreateViewHolder always returns a RowViewHolder.
        RowViewHolder cardInfoViewHolder = (RowViewHolder) viewHolder;
        cardInfoViewHolder.title.setText(((ConfirmationItem) this.items.get(i)).title);
        cardInfoViewHolder.subtitle.setText(((ConfirmationItem) this.items.get(i)).data);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.intrt_confirmation_row_item, viewGroup, false);
        RowViewHolder holder = new RowViewHolder(itemView);
        holder.title = itemView.findViewById(R.id.txv_title);
        holder.subtitle = itemView.findViewById(R.id.txv_data);
        IntRtConfirmationActivity intRtConfirmationActivity = this.activity;
        // The title gets the bold typeface from AppUtils and the data text the regular asset font.
        // The asset font is loaded again for each new holder.
        holder.title.setTypeface(AppUtils.getBoldTypeface(intRtConfirmationActivity));
        holder.subtitle.setTypeface(Typeface.createFromAsset(intRtConfirmationActivity.getAssets(), "Outfit-Regular.ttf"));
        return holder;
    }
}
