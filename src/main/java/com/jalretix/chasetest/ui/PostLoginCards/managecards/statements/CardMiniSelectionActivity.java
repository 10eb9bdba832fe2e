/*
 * Lists the cards from the "cardList" extra so one can be chosen. On a successful server reply it
 * opens CardMiniStatementActivity with that card and the reply's transactions. onCreate parses the
 * extra into a JSONArray for a CardSelectionAdapter shown in a vertical RecyclerView, and wires
 * CardStatementClickListener instances to the header icons and the dialog text view.
 * handleResponse dismisses the loader's progress dialog and then branches on the
 * DropdownResultParser fields. loader and the adapter must both be set before a reply arrives.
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
import org.json.JSONObject;

import unnamed.CardSelectionAdapter;
import unnamed.CardStatementClickListener;
import unnamed.HeaderBinding;
import unnamed.LoadingTask;
import unnamed.ResponseListener;
import unnamed.ViewBindingHolder;
import unnamed.AppUtils;

public class CardMiniSelectionActivity extends BaseActivity implements ResponseListener {
    public ViewBindingHolder binding;
    public LoadingTask loader;
    public String cardListJson = "";
    public CardSelectionAdapter adapter;

    /**
     * A reply equal to "TIMEDOUT", in any letter case, shows the timeout message and stops before
     * the parser is built.
     */
    @Override
    public final void handleResponse(String response) {
        this.loader.progressDialog.dismiss();
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser dropdownResultParser = new DropdownResultParser(response);
        String resultStatusMessage = dropdownResultParser.getResultStatusMessage();
        String statusCode = dropdownResultParser.getStatusCode();
        String data = dropdownResultParser.getMessage();
        try {
            // Status "98" shows the session-expired dialog with the server's result message, or
            // the default text when that message is empty. The else-if chain keeps the status code
            // from being read in that case.
            if (resultStatusMessage.equals("98")) {
                if (dropdownResultParser.getResultMessage().equals("")) {
                    AppUtils.showSessionExpired(this, getResources().getString(R.string.SESSION_EXPIRED));
                } else {
                    AppUtils.showSessionExpired(this, dropdownResultParser.getResultMessage());
                }
            } else if (statusCode.equals("00")) {
                // The selected card's JSON text is passed on, so if the adapter returns null here,
                // toString throws into the catch block.
                JSONObject selectedCard = this.adapter.getSelectedCard();
                // The reply message must parse as a JSON object; a missing "transactions" array
                // leaves null, which also ends in the catch block.
                JSONArray transactions = new JSONObject(data).optJSONArray("transactions");
                Intent intent = new Intent(this, CardMiniStatementActivity.class);
                // The transactions array travels under the "cardList" key, so the next screen
                // receives transactions rather than this screen's card list.
                intent.putExtra("cardList", transactions.toString());
                intent.putExtra("card", selectedCard.toString());
                intent.putExtra("cardType", getIntent().getStringExtra("cardType"));
                startActivity(intent);
            } else if (statusCode.equals("01")) {
                // Code "01" and every other code show the reply message.
                AppUtils.showMessage(this, data);
            } else {
                AppUtils.showMessage(this, data);
            }
        } catch (Exception e) {
            // Failures are reported with the parser's result message, or with its error message
            // when the result message is null.
            if (dropdownResultParser.getResultMessage() != null) {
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
        ((TextView) binding.table).setText(R.string.select_the_card_for_mini_statement);


        ((ImageView) ((HeaderBinding) binding.queue).navIcon).setOnClickListener(
                new CardStatementClickListener(this, 0));
        ImageView navIcon = ((ImageView) ((HeaderBinding) binding.queue).navIcon);
        navIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));
        ((ImageView) ((HeaderBinding) binding.queue).actionIcon).setOnClickListener(
                new CardStatementClickListener(this, 1));
        cardListJson = getIntent().getStringExtra("cardList");

        try {
            // A card list that is not a JSON array makes creation fail with a RuntimeException.
            JSONArray cardArray = new JSONArray(cardListJson);

            ((RecyclerView) binding.extra).setLayoutManager(new LinearLayoutManager(this));
            adapter = new CardSelectionAdapter(this, cardArray);
            ((RecyclerView) binding.extra).setAdapter(adapter);
            ((TextView) binding.dialog).setOnClickListener(
                    new CardStatementClickListener(this, 2));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }
}
