/*
 * Shows each card of a JSON array as one radio-button row and tracks a single selected index.
 * onBindViewHolder labels each row from productName, CardNumber and cardStatus and checks only the
 * row at selectedPosition. The row's ClickDispatcher gets this adapter and the holder so that it
 * can change the choice. Callers such as CardStatementClickListener read the choice through
 * getSelectedCard.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The customer's cards (the server's card list: CardNumber, productName, cardStatus, ...) as a
 * single-choice list (a row's click is ClickDispatcher kind 11); the first card starts selected.
 */
public final class CardSelectionAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final Activity activity;
    public final JSONArray cards;
    /**
     * selectedPosition is -1 when the list is empty, which makes getSelectedCard return null.
     */
    public int selectedPosition;

    public CardSelectionAdapter(Activity activity, JSONArray cards) {
        this.activity = activity;
        this.cards = cards;
        this.selectedPosition = cards.length() > 0 ? 0 : -1;
    }

    public JSONObject getSelectedCard() {
        // optJSONObject also returns null for an index past the end or for an entry that is not an
        // object.
        return selectedPosition >= 0 ? cards.optJSONObject(selectedPosition) : null;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_card_select, parent, false);
        // The row's radio button is stored as the holder's dialog view, with the other three views
        // null, and onBindViewHolder casts it back.
        return new ItemViewHolder(new ViewBindingHolder(row, row.findViewById(R.id.rb_card_select), null, null, null, 9));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        JSONObject card = cards.optJSONObject(position);
        RadioButton radio = (RadioButton) holder.binding.dialog;
        // optString gives an empty string for a missing key, so productName Gold, CardNumber 1234
        // and no status give "Gold\n1234  ".
        radio.setText(card.optString("productName") + "\n" + card.optString("CardNumber") + "  " + card.optString("cardStatus"));
        radio.setChecked(position == selectedPosition);
        // A new listener is set on every bind because rows are recycled and a holder's position
        // changes.
        radio.setOnClickListener(new ClickDispatcher(11, this, holder));
    }

    @Override
    public int getItemCount() {
        return cards.length();
    }
}
