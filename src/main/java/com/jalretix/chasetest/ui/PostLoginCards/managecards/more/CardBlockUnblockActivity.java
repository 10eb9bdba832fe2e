/*
 * Shows one card above a list built by CardBlockAdapter from the "data" array under the
 * csBlockUnblockCard title, and sends a successful reply on to an OTP screen. onCreate inflates
 * the layout and binds its required child views by hand. It then fills the card labels from the
 * "card" extra and hands the adapter to the submit dispatcher along with the activity. onResponse
 * handles the server reply: on success it packs updateData, the card identifier and the card type
 * into JSON, then opens PostLoginOTPActivity with CARDS_UPDATE_RESTRICS as the service. onResponse
 * reads apiTask and updateData, so both must be assigned before a reply arrives.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards.more;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jalretix.chasetest.ui.ConfirmationAndResult.PostLoginOTPActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionClickListener;
import unnamed.AppUtils;
import unnamed.CardBlockAdapter;
import unnamed.CardLayoutBinding;
import unnamed.HeaderBinding;
import unnamed.HeaderButtonClickHandler;
import unnamed.LimitsSelectionListener;
import unnamed.LineDividerDecoration;
import unnamed.LoadingTask;
import unnamed.OnClickDispatcher;
import unnamed.ResponseListener;

public class CardBlockUnblockActivity extends BaseActivity implements ResponseListener, LimitsSelectionListener {
    public CardLayoutBinding binding;
    public LoadingTask apiTask;
    /**
     * Read only in onResponse, where its toString becomes the uptData value. If it is null there,
     * the call throws and the catch shows a message instead of opening the OTP screen.
     */
    public JSONObject updateData;
    /**
     * Starts empty and is replaced in onCreate by the card's CardIndientifierId, which falls back
     * to empty when that key is absent.
     */
    public String cardIdentifierId = "";

    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String value = AppUtils.cachedValue;

        View view = getLayoutInflater().inflate(R.layout.activity_card_block_unblock, null, false);
        // id is reassigned before each lookup, so when a view is missing the exception at the end
        // names that view. Each found view leads into the next check, and only full success
        // reaches the return inside the try.
        int id = R.id.btn_submit;
        TextView btnSubmit = (TextView) ViewBindings.findChildViewById(view, id);
        if (btnSubmit != null) {
            id = R.id.hdrLayout;
            View hdrLayout = ViewBindings.findChildViewById(view, id);
            if (hdrLayout != null) {
                HeaderBinding header = HeaderBinding.bind(hdrLayout);
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.tv_card_number;
                    TextView tvCardNumber = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvCardNumber != null) {
                        id = R.id.tv_card_type;
                        TextView tvCardType = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvCardType != null) {
                            id = R.id.tvHeader;
                            TextView tvHeader = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvHeader != null) {
                                // The cast requires the layout's top element to be a
                                // RelativeLayout.
                                RelativeLayout root = (RelativeLayout) view;
                                binding = new CardLayoutBinding(root, btnSubmit, header, recyclerView, tvCardNumber, tvCardType, tvHeader);

                                setContentView(root);


                                ((TextView) binding.hdrLayout.title).setText(R.string.csBlockUnblockCard);
                                ((TextView) binding.hdrLayout.title).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                binding.tvHeader.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                binding.tvCardNumber.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                binding.tvCardType.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                binding.btnSubmit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

                                ((ImageView) binding.hdrLayout.backButton).setOnClickListener(new ActionClickListener(this, 12));
                                ((ImageView) binding.hdrLayout.backButton).setColorFilter(ContextCompat.getColor(this, R.color.white));



                                ((ImageView) binding.hdrLayout.actionButton).setOnClickListener(new HeaderButtonClickHandler(this, 0));

                                // The list scrolls vertically, one row per entry, with a divider
                                // decoration added once the adapter is set.
                                binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));


                                try {
                                    // Parsed before the adapter is built, so a malformed "data"
                                    // extra stops here. Any JSONException in this block is
                                    // rethrown unchecked, which ends the activity's creation.
                                    JSONArray list = new JSONArray(getIntent().getStringExtra("data"));
                                    // The adapter is set up field by field: labelList and
                                    // switchList start as new empty lists, and activity points
                                    // back to this screen.
                                    CardBlockAdapter adapter = new CardBlockAdapter();
                                    adapter.labelList = new ArrayList<>();
                                    adapter.switchList = new ArrayList<>();
                                    adapter.activity = this;
                                    adapter.cards = list;
                                    binding.recyclerView.setAdapter(adapter);

                                    binding.recyclerView.addItemDecoration(new LineDividerDecoration(this));

                                    JSONObject selectedCard = new JSONObject(getIntent().getStringExtra("card"));

                                    // optString with fallbacks: a card without productName shows
                                    // Unknown Card, and a missing number or identifier becomes an
                                    // empty string.
                                    String productName = selectedCard.optString("productName", "Unknown Card");
                                    String cardNumber = selectedCard.optString("CardNumber", "");
                                    cardIdentifierId = selectedCard.optString("CardIndientifierId", "");

                                    binding.tvCardType.setText(productName);
                                    binding.tvCardNumber.setText(cardNumber);

                                    // The dispatcher receives the adapter as well as the activity,
                                    // with code 2.
                                    binding.btnSubmit.setOnClickListener(new OnClickDispatcher(this, adapter, 2));
                                    // Returning here on success keeps control from reaching the
                                    // missing-view exception below.
                                    return;
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns the last id tried into its
        // full resource name, in package:id/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onResponse(String response) {
        apiTask.progressDialog.dismiss();
        // A TIMEDOUT reply skips parsing and only shows the timeout text.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showMessage(this,getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser resultParser = new DropdownResultParser(response.toString());
            String resultStatusMessage = resultParser.getResultStatusMessage();
            String statusCode = resultParser.getStatusCode();
            String message = resultParser.getMessage();
            try {
                // A result status of 98 goes to the session dialog first, with the server message
                // when non-empty and SESSION_EXPIRED otherwise. A null from the parser throws and
                // reaches the catch.
                if (resultStatusMessage.equals("98")) {
                    if (resultParser.getResultMessage().equals("")) {
                        AppUtils.showSessionDialog(CardBlockUnblockActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showSessionDialog(CardBlockUnblockActivity.this, resultParser.getResultMessage());
                    }
                } else if (statusCode.equals("00")) {
                    // Builds the OTP payload, e.g. {"uptData":"<updateData as
                    // text>","cardId":"<identifier>","cardType":"<extra>"}. updateData is stored
                    // as a string, not a nested object, and a null cardType extra leaves that key
                    // out, because put with a null value removes the mapping.
                    JSONObject summarybalence = new JSONObject();
                    summarybalence.put("uptData", updateData.toString());
                    summarybalence.put("cardId", cardIdentifierId);
                    summarybalence.put("cardType", getIntent().getStringExtra("cardType"));


                    // flagVal Beneficiary and an empty benMessage are passed as given, together
                    // with the payload and the CARDS_UPDATE_RESTRICS service name.
                    Intent intent = new Intent(this, PostLoginOTPActivity.class);
                    intent.putExtra("header", getResources().getString(R.string.csBlockUnblockCard));
                    intent.putExtra("message", getString(R.string.enter_otp_to_continue));
                    intent.putExtra("flagVal", "Beneficiary");
                    intent.putExtra("benMessage", "");
                    intent.putExtra("data", summarybalence.toString());
                    intent.putExtra("RequestService", getResources().getString(R.string.CARDS_UPDATE_RESTRICS));
                    startActivity(intent);
                } else if (statusCode.equals("01")) {
                    AppUtils.showMessage(this,message);
                } else {
                        AppUtils.showMessage(this,message);
                }

            } catch (Exception e) {
                // Any failure above lands here. The result message is shown when non-null, and the
                // error message otherwise.
                if (resultParser.getResultMessage() != null) {
                    AppUtils.showMessage(this,resultParser.getResultMessage());
                } else {
                    AppUtils.showMessage(this,resultParser.getErrorMessage());
                }
            }
        }
    }
}
