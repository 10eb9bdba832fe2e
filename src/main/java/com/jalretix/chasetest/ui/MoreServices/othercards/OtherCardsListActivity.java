/*
 * Menu screen that lists three load sources in a three-column grid and routes a server reply to
 * the matching load form. requestCardList builds a default request carrying the session ID, adds a
 * card type for the card-list view, and runs a LoadingTask when the network is available.
 * onResponse dismisses that task's dialog and handles timeout, session and error replies. On
 * status "00", loadMode picks OtherCardsFromAccountActivity, OtherCardsFromMpesaActivity or
 * OtherCardsFromCardActivity, forwarding the "card" extra and the "servTitle" extra as the header.
 */
package com.jalretix.chasetest.ui.MoreServices.othercards;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import java.util.AbstractMap;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionDispatcher;
import unnamed.AppUtils;
import unnamed.CardStatementListBinding;
import unnamed.CardTypes;
import unnamed.ClickHandler3;
import unnamed.ComposeUtils;
import unnamed.InsetDividerDecoration;
import unnamed.LimitsSelectionListener;
import unnamed.LoadingTask;
import unnamed.MenuAdapter;
import unnamed.MenuItem2;
import unnamed.NavigationClickListener3;
import unnamed.RecyclerTouchListener;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SessionStore;

public class OtherCardsListActivity extends BaseActivity implements ResponseListener, LimitsSelectionListener {
    public static final int ZERO_INDEX = 0;
    public CardStatementListBinding binding;
    public LoadingTask task;
    /**
     * Starts empty and matches none of the modes, so a success reply does nothing until loadMode
     * is given one of the three mode strings.
     */
    public String loadMode = "";

    @Override
    public final void onResponse(String response) {
        // The dialog is dismissed before anything else, which requires requestCardList to have
        // created the task.
        task.progressDialog.dismiss();
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser parser = new DropdownResultParser(response);

        String resultStatusMessage = parser.getResultStatusMessage();
        String statusCode = parser.getStatusCode();
        String message = parser.getMessage();

        // A null status from the parser makes equals throw; the catch below then shows the result
        // message, or the error message when that is null.
        try {
            if (resultStatusMessage.equals("98")) {
                if (parser.getResultMessage().equals("")) {
                    AppUtils.showAlert(this, getResources().getString(R.string.SESSION_EXPIRED));
                } else {
                    AppUtils.showAlert(this, parser.getResultMessage());
                }
            } else {
                if (statusCode.equals("00")) {
                    // loadMode picks the next screen and is compared case-insensitively. When it
                    // matches none of the modes, a success response does nothing.
                    if (loadMode.equalsIgnoreCase(getResources().getString(R.string.csLoadfromCBS))) {
                        Intent intent = new Intent(this, OtherCardsFromAccountActivity.class);
                        intent.putExtra("currency", message);
                        intent.putExtra("card", getIntent().getStringExtra("card"));
                        intent.putExtra("header", getIntent().getStringExtra("servTitle"));
                        startActivity(intent);
                    } else if (loadMode.equalsIgnoreCase(getResources().getString(R.string.csLoadfromMpesa))) {
                        // Only the M-Pesa form also receives the "cardType" extra.
                        startActivity(new Intent(this, OtherCardsFromMpesaActivity.class).putExtra("currency", message)
                                .putExtra("card", getIntent().getStringExtra("card"))
                                .putExtra("cardType", getIntent().getStringExtra("cardType"))
                                .putExtra("header", getIntent().getStringExtra("servTitle")));
                    } else if (loadMode.equalsIgnoreCase(getResources().getString(R.string.csLoadFromCard))) {
                        // In card mode the message is parsed as JSON. If "carddetails" is absent,
                        // optJSONArray returns null and length() throws, which lands in the catch
                        // below.
                        JSONObject jsonObj = new JSONObject(message);
                        JSONArray jsonArray = jsonObj.optJSONArray("carddetails");

                        if (jsonArray.length() != 0) {
                            JSONArray activeCardsArray = new JSONArray();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject cardObj = jsonArray.getJSONObject(i);
                                // Cards whose cardStatus is "New" in any letter case are left out;
                                // a missing status becomes an empty string and is kept.
                                if (!"New".equalsIgnoreCase(cardObj.optString("cardStatus"))) {
                                    activeCardsArray.put(cardObj);
                                }
                            }

                            if (activeCardsArray.length() != 0) {
                                Intent intent = new Intent(this, OtherCardsFromCardActivity.class);
                                // In card mode the whole message JSON, not a currency value, goes
                                // into the "currency" extra.
                                intent.putExtra("currency", message);
                                intent.putExtra("card", getIntent().getStringExtra("card"));
                                intent.putExtra("cardList", formatCardList(activeCardsArray.toString()).toString());
                                intent.putExtra("header", getIntent().getStringExtra("servTitle"));
                                startActivity(intent);
                            } else {
                                AppUtils.showMessage(this, getResources().getString(R.string.no_active_cards_found));
                            }
                        } else {
                            AppUtils.showMessage(this, getResources().getString(R.string.no_active_cards_found));
                        }
                    }
                } else if (statusCode.equals("01")) {
                    AppUtils.showMessage(this, message);
                } else {
                    AppUtils.showMessage(this, message);
                }
            }
        } catch (Exception e) {
            if (parser.getResultMessage() != null) {
                AppUtils.showMessage(this, parser.getResultMessage());
            } else {
                AppUtils.showMessage(this, parser.getErrorMessage());
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appText = AppUtils.appText;
        binding = CardStatementListBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        ((TextView) binding.header.title).setText(getIntent().getStringExtra("servTitle"));
        ((TextView) binding.header.title).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        ArrayList<MenuItem2> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem2(R.drawable.other_bank, getResources().getString(R.string.from_own_acc)));
        menuItems.add(new MenuItem2(R.drawable.cs_mpesa, getResources().getString(R.string.from_mpesa)));

        menuItems.add(new MenuItem2(R.drawable.more_card_to_card, getResources().getString(R.string.from_own_card)));

        // Three columns, so the three menu items fill one row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(new MenuAdapter(this, menuItems, this));
        binding.recyclerView.addItemDecoration(new InsetDividerDecoration(this));
        binding.recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, new ActionDispatcher(this, 0)));

        ((ImageView) binding.header.backButton).setOnClickListener(new NavigationClickListener3(this, 10));
        ((ImageView) binding.header.backButton).setColorFilter(ContextCompat.getColor(this, R.color.white));
        ((ImageView) binding.header.homeButton).setOnClickListener(new ClickHandler3(this, 11));
    }

    /**
     * Turns each card object into an "id-number-alias" string. For example,
     * {"CardIndientifierId":"7","CardNumber":"4111","cardAlias":"Main"} becomes "7-4111-Main". If
     * any object lacks one of the three keys, getString throws and the whole result is an empty
     * array rather than a partial one.
     */
    public static JSONArray formatCardList(String cardList) {
        try {
            JSONArray jsonArray = new JSONArray(cardList);
            JSONArray cardArray = new JSONArray();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String cardStr = jsonObject.getString("CardIndientifierId") + "-" + jsonObject.getString("CardNumber") + "-" + jsonObject.getString("cardAlias");
                cardArray.put(cardStr);
            }
            return cardArray;
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONArray();
        }
    }

    /**
     * The argument serves both as the request name passed to generateDefaultRequest and as the
     * value compared against CARD_LIST_VIEW.
     */
    public final void requestCardList(String cardList) {
        AbstractMap params = ComposeUtils.createIntegrator().generateDefaultRequest(this, cardList, SessionStore.get(this, "SessionID"));

        if (cardList.equalsIgnoreCase(getResources().getString(R.string.CARD_LIST_VIEW))) {
            // The extra cardType parameter is added only when the argument equals CARD_LIST_VIEW,
            // ignoring case.
            params.put("cardType", CardTypes.types[3]);
        }

        if (AppUtils.isNetworkAvailable(this)) {
            // The activity is stored as both activity and host on the task, so the reply is
            // delivered to onResponse here.
            task = new LoadingTask();
            task.activity = this;
            task.host = this;
            task.execute(RequestParams.encode(params));

        } else {
            // Without a network no task is created, so onResponse is not reached and no dialog
            // needs dismissing.
            AppUtils.showMessage(this, getResources().getString(R.string.isInternetConnection));
        }
    }

}
