package unnamed;

import android.app.Activity;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import ae.ixtero.nicardmanagementsdk.api.models.input.CardElementsConfig;
import ae.ixtero.nicardmanagementsdk.presentation.ui.card_details.CardDetailsFragment;
import ae.ixtero.nicardmanagementsdk.presentation.ui.verify_pin.VerifyPinFragment;
import ae.ixtero.nicardmanagementsdk.presentation.ui.view_pin.ViewPinFragment;

import com.jalretix.chasetest.ui.InTheKnow.ForexFormActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.ft.CardFTMpesaActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import java.util.AbstractMap;

/**
 * A choice in a radio group. Kind 1, the card to M-PESA form: "self" fills in the customer's own
 * number, "other" asks for one. Kind 2, the card details screen: its tabs show the card SDK's card
 * details, the PIN, and a PIN check, for the card SDK input the server hands out for the card
 * (CARD_SDK_DETAILS, asked for once). Kind 3, the forex deal form: the dealer type, sent as DealerType.
 */
public final class BuySellCheckListener implements RadioGroup.OnCheckedChangeListener, ResponseListener {
    public final Activity activity;
    public final int kind;
    public NiCardSetup cardSdk;
    public int checkedTab;
    public LoadingTask task;

    public BuySellCheckListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (kind == 3) {
            ((ForexFormActivity) activity).dealerType = checkedId == R.id.rbBuy ? "BUY" : "SELL";
        } else if (kind == 1) {
            CardFTMpesaActivity form = (CardFTMpesaActivity) activity;
            boolean self = checkedId == R.id.rbSelf;
            form.binding.edtMobileNumber.setText(self ? SessionStore.getString(form, "CustomerMobile") : "");
            form.binding.edtMobileNumber.setEnabled(!self);
        } else if (kind == 2) {
            checkedTab = checkedId;
            if (cardSdk != null) {
                showTab();
                return;
            }
            if (task != null) {
                return; // asked already: the answer shows the tab chosen last
            }
            AbstractMap<String, String> request = ComposeUtils.createIntegrator().generateDefaultRequest(activity,
                    activity.getString(R.string.CARD_SDK_DETAILS), SessionStore.getValue(activity, "SessionID"));
            request.put("cardId", activity.getIntent().getStringExtra("cardId"));
            request.put("cardIdType", activity.getIntent().getStringExtra("CardIndientifierType"));
            task = new LoadingTask();
            task.activity = activity;
            task.host = this;
            task.execute(RequestParams.encode(request));
        }
    }

    @Override
    public void onResponse(String response) {
        task.progressDialog.dismiss();
        task = null;
        DropdownResultParser parser = new DropdownResultParser(response);
        if (parser.getStatusCode().equals("00")) {
            cardSdk = new NiCardSetup(activity, parser.getMessage());
            if (cardSdk.getInput() != null) {
                showTab();
                return;
            }
        }
        cardSdk = null;
        AppUtils.showAlert(activity, parser.getMessage());
    }

    /** The card SDK's screen of the chosen tab: card details or the PIN in the container, or a PIN check. */
    private void showTab() {
        AppCompatActivity host = (AppCompatActivity) activity;
        if (checkedTab == R.id.button3) {
            VerifyPinFragment.newInstance(cardSdk.getInput(), cardSdk.getFormType(), cardSdk.pinFlow, 0)
                    .show(host.getSupportFragmentManager(), "VerifyPinFragment");
            return;
        }
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, checkedTab == R.id.button2
                ? ViewPinFragment.newInstance(cardSdk.getInput(), cardSdk.getFormType(), cardSdk.pinFlow, 0)
                : CardDetailsFragment.newInstance(cardSdk.getInput(), new CardElementsConfig())).commit();
    }
}
