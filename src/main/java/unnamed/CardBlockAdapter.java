/*
 * RecyclerView adapter that shows one row per entry in a JSON array of cards. Each row has a
 * title, an on/off switch and a status label reading "Active" or "Blocked". Rows are inflated from
 * a fixed layout and wrapped in a holder once their three required child views are found. Binding
 * copies the entry's JSON, fills the views, and gives the switch a listener that receives this
 * adapter, the entry's original allowed flag, its restriction type and the holder. The activity
 * field supplies colors, fonts and assets, so it must be set before binding.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jalretix.chasetest.ui.PostLoginCards.managecards.more.CardBlockUnblockActivity;
import com.jalretix.chasetest.ui.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CardBlockAdapter extends RecyclerView.Adapter {

    public CardBlockUnblockActivity activity;
    /**
     * Row source. getItemCount reads its length, so it must be set before the adapter is attached.
     */
    public JSONArray cards;
    public ArrayList labelList;
    public ArrayList switchList;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent, as RecyclerView expects for item views.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card_block_unblock, viewGroup, false);
        int missingId;
        // Each required child is looked up in turn. The first one missing decides which ID the
        // error reports.
        SwitchCompat serviceSwitch = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.scService);
        if (serviceSwitch != null) {
            TextView statusView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTransactionStatus);
            if (statusView != null) {
                TextView typeView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTransactionType);
                if (typeView != null) {
                    return new StatusViewHolder(new StatusViewHolder.Row(inflate, serviceSwitch, statusView, typeView));
                }
                missingId = R.id.tvTransactionType;
            } else {
                missingId = R.id.tvTransactionStatus;
            }
        } else {
            missingId = R.id.scService;
        }
        // Puts the missing view's resource name in the exception message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        return cards.length();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StatusViewHolder cardHolder = (StatusViewHolder) holder;
        try {
            // Copies the entry by turning it into a string and parsing it back. A position that
            // holds no object gives the text "null", which cannot be parsed as an object and
            // throws a JSONException.
            JSONObject jsonObject = new JSONObject(String.valueOf(cards.optJSONObject(position)));
            // Missing keys give an empty title, false for isAllowed (so the card shows as
            // Blocked), and an empty restriction type.
            String title = jsonObject.optString("Title");
            Boolean allowed = Boolean.valueOf(jsonObject.optBoolean("isAllowed"));
            String restrictionType = jsonObject.optString("restriction_type");
            StatusViewHolder.Row headerBinding = cardHolder.binding;
            ((TextView) headerBinding.thirdView).setText(title);
            ((SwitchCompat) headerBinding.firstView).setChecked(allowed.booleanValue());
            // The status label follows the switch state that was just set, so it always matches
            // isAllowed.
            Boolean checked = Boolean.valueOf(((SwitchCompat) headerBinding.firstView).isChecked());
            TextView textView = (TextView) headerBinding.secondView;
            CardBlockUnblockActivity cardBlockUnblockActivity = this.activity;
            if (checked.booleanValue()) {
                textView.setText("Active");
                textView.setTextColor(cardBlockUnblockActivity.getResources().getColor(R.color.blue_dashboard));
            } else {
                textView.setText("Blocked");
                textView.setTextColor(cardBlockUnblockActivity.getResources().getColor(R.color.greycolor));
            }
            ((SwitchCompat) headerBinding.firstView).setOnCheckedChangeListener(new AccountStatusToggleListener(this, allowed.booleanValue(), restrictionType, cardHolder));
            // Title and status fonts are reloaded on every bind. The status font is read from the
            // Outfit-Regular.ttf asset.
            Typeface titleTypeface = AppUtils.titleTypeface(cardBlockUnblockActivity);
            ((TextView) headerBinding.thirdView).setTypeface(titleTypeface);
            textView.setTypeface(Typeface.createFromAsset(cardBlockUnblockActivity.getAssets(), "Outfit-Regular.ttf"));
        } catch (JSONException e) {
            // A JSON failure is rethrown unchecked, so it surfaces during binding rather than
            // leaving a half-filled row.
            throw new RuntimeException(e);
        }
    }
}
