package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jalretix.chasetest.ui.PostLoginCards.managecards.CardsMainActivity;
import com.jalretix.chasetest.ui.R;

/**
 * The dashboard's content for a customer whose products are cards only ("cardsONMobile" = "Y"):
 * the card services, as the dashboard's card tile opens them.
 */
public final class CardDashboardFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_dashboard, container, false);
        view.findViewById(R.id.ll_card_services).setOnClickListener(v -> startActivity(
                new Intent(getActivity(), CardsMainActivity.class).putExtra("servName", getString(R.string.card_service))));
        return view;
    }
}
