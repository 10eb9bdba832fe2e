/*
 * Shows saving goals in a RecyclerView. onCreateViewHolder inflates one view_goal_item card per
 * row, and onBindViewHolder copies one GoalItem2's five strings into that card's text views. No
 * holder subclass caches the views, so each bind looks them up again with findViewById.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.MoreServices.ViewGoal;
import com.jalretix.chasetest.ui.R;

import java.util.ArrayList;

/**
 * The saving goals of ViewGoal, one card each (view_goal_item): name, goal amount, goal account,
 * saved amount and interest. items and context must be set before the adapter is attached.
 */
public final class GoalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<GoalItem2> items;
    public ViewGoal context;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position indexes items directly, so position 2 shows the third goal; a recycled card is
        // fully overwritten because all five texts are set on every bind.
        GoalItem2 item = items.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.txvGoalNameVal)).setText(item.goalName);
        ((TextView) row.findViewById(R.id.txvGoalAmountVal)).setText(item.goalAmount);
        ((TextView) row.findViewById(R.id.txvGoalAccountVal)).setText(item.goalAccount);
        ((TextView) row.findViewById(R.id.txvSavedAmountVal)).setText(item.savedAmount);
        ((TextView) row.findViewById(R.id.txvInterestVal)).setText(item.accuredInterest);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; inflating with
        // attachToRoot false leaves adding the card to the RecyclerView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_goal_item, parent, false)) {
        };
    }
}
