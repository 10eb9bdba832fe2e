package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalretix.chasetest.ui.R;

/**
 * View binding of the card transfer menu (layout activity_card_ft_list): title bar, the card, a
 * hint and the list of destinations. The card is read as card and cardDetails.
 */
public final class CardFTListBinding implements ViewBinding {
    public final View root;
    public final HeaderBinding header;
    public final CardDetailsBinding card, cardDetails, cardView;
    public final TextView subtitleText, hintText;
    public final RecyclerView recyclerView;

    public CardFTListBinding(View root) {
        this.root = root;
        this.header = HeaderBinding.bind(root.findViewById(R.id.hdrLayout));
        this.card = this.cardDetails = this.cardView = CardDetailsBinding.bind(root.findViewById(R.id.card_view));
        this.subtitleText = root.findViewById(R.id.tvHeader);
        this.hintText = root.findViewById(R.id.tvHeader2);
        this.recyclerView = root.findViewById(R.id.rv_list);
    }

    public static CardFTListBinding inflate(LayoutInflater inflater) {
        return new CardFTListBinding(inflater.inflate(R.layout.activity_card_ft_list, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
