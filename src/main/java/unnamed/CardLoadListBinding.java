/*
 * Inflates the shared transfer-menu layout without a parent and looks up its views by id under the
 * names the card load screen uses. CardFTListBinding reads the same hdrLayout, card_view,
 * tvHeader, tvHeader2 and rv_list ids, so the two bindings differ only in field names.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalretix.chasetest.ui.R;

/**
 * View binding of the card load menu (the card transfer menu's layout, activity_card_ft_list): title
 * bar, the card, instructions and the funding sources.
 */
public final class CardLoadListBinding implements ViewBinding {
    public final View rootView;
    public final HeaderBinding header;
    public final CardDetailsBinding cardLayout, cardDetails, cardView;
    public final TextView selectedCardInstruction, fundingSourceLabel;
    public final RecyclerView fundingSourceRecyclerView;

    public CardLoadListBinding(View rootView) {
        this.rootView = rootView;
        this.header = HeaderBinding.bind(rootView.findViewById(R.id.hdrLayout));
        // cardLayout, cardDetails and cardView are one binding of the included card.
        this.cardLayout = this.cardDetails = this.cardView = CardDetailsBinding.bind(rootView.findViewById(R.id.card_view));
        this.selectedCardInstruction = rootView.findViewById(R.id.tvHeader);
        this.fundingSourceLabel = rootView.findViewById(R.id.tvHeader2);
        this.fundingSourceRecyclerView = rootView.findViewById(R.id.rv_list);
    }

    public static CardLoadListBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false returns the layout's root unattached, so the
        // caller must attach getRoot itself.
        return new CardLoadListBinding(inflater.inflate(R.layout.activity_card_ft_list, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
