/*
 * Shows the cards from the "cardList" intent extra as a selectable list and, when a server reply
 * arrives, either opens CreditCardFullStatementActivity for the chosen card or shows the reply's
 * message. onCreate parses the extra into a JSONArray, gives it to a CardSelectionAdapter in a
 * vertical RecyclerView, and attaches CardSelectionClickListener instances to the header icons and
 * the dialog text view. handleResponse is the ResponseListener callback. It dismisses the loader's
 * progress dialog, checks for a timeout, and then uses DropdownResultParser to choose between
 * session expiry, navigation and a message. The adapter set in onCreate must exist before a
 * successful reply arrives, because the selected card is read from it.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards.statements;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.CardSelectionAdapter;
import unnamed.CardSelectionClickListener;
import unnamed.HeaderBinding;
import unnamed.LoadingTask;
import unnamed.ResponseListener;
import unnamed.ViewBindingHolder;
import unnamed.AppUtils;

public class CardFullSelectionActivity extends BaseActivity implements ResponseListener {
    public ViewBindingHolder binding;
    public LoadingTask loader;
    public String cardListJson = "";
    public CardSelectionAdapter adapter;
    public static final int DEFAULT_CODE = 0;
    /**
     * Expects loader to be assigned before a reply arrives, because its progress dialog is
     * dismissed first. A reply equal to "TIMEDOUT", in any letter case, stops here with the
     * timeout message.
     */
    @Override
    public final void handleResponse(String response) {
        loader.progressDialog.dismiss();
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }

        DropdownResultParser dropdownResultParser = new DropdownResultParser(response);
        String resultStatusMessage = dropdownResultParser.getResultStatusMessage();
        String statusCode = dropdownResultParser.getStatusCode();
        String data = dropdownResultParser.getMessage();
        try {
            // A result status of "98" ends handling with the session-expired dialog, so the status
            // code below is never consulted. The dialog uses the server's result message, or the
            // default text when that message is empty.
            if (resultStatusMessage.equals("98")) {
                if (dropdownResultParser.getResultMessage().equals("")) {
                    AppUtils.showSessionExpired(this, getResources().getString(R.string.SESSION_EXPIRED));
                } else {
                    AppUtils.showSessionExpired(this, dropdownResultParser.getResultMessage());
                }
                return;
            }
            if (statusCode.equals("00")) {
                // On "00" the incoming cardList and cardType extras are forwarded unchanged, the
                // adapter's selected card is passed as JSON text, and the reply message is passed
                // as "period".
                Intent fullCardStatementIntent = new Intent(this, CreditCardFullStatementActivity.class);
                fullCardStatementIntent.putExtra("cardList", getIntent().getStringExtra("cardList"));
                fullCardStatementIntent.putExtra("cardType", getIntent().getStringExtra("cardType"));
                fullCardStatementIntent.putExtra("card", adapter.getSelectedCard().toString());
                fullCardStatementIntent.putExtra("period", data);
                startActivity(fullCardStatementIntent);
            } else if (statusCode.equals("01")) {
                // Code "01" and any other code both show the reply message.
                AppUtils.showMessage(this, data);
            } else {
                AppUtils.showMessage(this, data);
            }
        } catch (Exception e) {
            // Any exception raised while handling, such as a null status string, is reported with
            // the parser's result message, or with its error message when the result message is
            // null.
            if (dropdownResultParser.getResultMessage()!=null) {
                AppUtils.showMessage(this, dropdownResultParser.getResultMessage());
            } else {
                AppUtils.showMessage(this, dropdownResultParser.getErrorMessage());
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String appTag = AppUtils.APP_TAG;
        binding = ViewBindingHolder.inflateActiveCardList(getLayoutInflater());
        setContentView((LinearLayout) binding.root);

        ((TextView) ((HeaderBinding) binding.queue).titleText).setText(R.string.view_statement);
        ((TextView) ((HeaderBinding) binding.queue).titleText).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((TextView) binding.dialog).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((TextView) binding.table).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        ((TextView) binding.table).setText(R.string.select_the_card_for_full_statement);


        ((ImageView) ((HeaderBinding) binding.queue).navIcon).setOnClickListener(
                new CardSelectionClickListener(this,0));
        ImageView navIcon = ((ImageView) ((HeaderBinding) binding.queue).navIcon);
        navIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));
        ((ImageView) ((HeaderBinding) binding.queue).actionIcon).setOnClickListener(
                new CardSelectionClickListener(this,1));
        cardListJson = getIntent().getStringExtra("cardList");

        try {
            // An extra that is not a JSON array makes creation fail with a RuntimeException
            // instead of showing an empty list.
            JSONArray cardArray = new JSONArray(cardListJson);

           ((RecyclerView) binding.extra).setLayoutManager(new LinearLayoutManager(this));
            adapter = new CardSelectionAdapter(this, cardArray);
          ((RecyclerView) binding.extra).setAdapter(adapter);
           ((TextView) binding.dialog).setOnClickListener(
                    new CardSelectionClickListener(this,2));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }
}
