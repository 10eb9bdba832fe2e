/*
 * Shows one card, parsed from the JSON "card" intent extra, and lists the funding sources from
 * which that card can be loaded or its bill paid. The "header" extra becomes the title, and
 * comparing it with csCreditLoadCard picks either the pay-bill or the load wording for the labels,
 * the list rows and the next screen's header. executeRequest sends a request through a LoadingTask
 * and keeps that task in requestTask. When handleResponse gets the reply, it dismisses that task's
 * dialog and reacts according to pendingAction. A balance reply is written onto the card view,
 * while a funding-source reply opens the matching next screen with the card extras forwarded.
 * pendingAction must already hold the action's string by the time the response arrives.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards.loadcard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ClickDispatcher;
import unnamed.CardLoadListBinding;
import unnamed.ActivityCallback;
import unnamed.ViewClickListener;
import unnamed.RecyclerTouchListener;
import unnamed.CardTypes;
import unnamed.ComposeUtils;
import unnamed.ResponseListener;
import unnamed.MenuAdapter2;
import unnamed.CodeMessagePair;
import unnamed.SessionStore;
import unnamed.JsonOptionsFactory;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

/**
 * Acts as its own response host: executeRequest hands this instance to the LoadingTask it creates.
 */
public class CardLoadListActivity extends BaseActivity implements ResponseListener, ActivityCallback {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Inflated in onCreate; every view access goes through it, so nothing here works before
     * onCreate has run.
     */
    public CardLoadListBinding binding;
    // Action whose server response is awaited; chooses how handleResponse reacts
    public String pendingAction = "";
    /**
     * Replaced on each networked executeRequest; handleResponse dismisses this task's progress
     * dialog, so a response is only expected after executeRequest has created a task.
     */
    public LoadingTask requestTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation must come before setContentView, which installs the binding's root view as the
        // screen.
        binding = CardLoadListBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);

        ((TextView) binding.header.headerTitle).setText(getIntent().getStringExtra("header"));
        ((TextView) binding.header.headerTitle).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.selectedCardInstruction.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.fundingSourceLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.cardLayout.cardLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.cardLayout.tvBalance.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        binding.cardLayout.tvStatus.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        binding.cardLayout.tvMaskedCard.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        binding.cardLayout.tvCardHolder.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.cardLayout.tvExpiry.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.cardLayout.tvCardName.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));

        ((ImageView) binding.header.backIcon).setOnClickListener(new ViewClickListener(this, 0));
        ((ImageView) binding.header.backIcon).setColorFilter(ContextCompat.getColor(this, R.color.white));
        ((ImageView) binding.header.homeIcon).setOnClickListener(new ViewClickListener(this, 1));

        try {
            // Case-insensitive match of the title against the credit string decides pay-bill
            // rather than load wording.
            if (((TextView) binding.header.headerTitle).getText().toString().equalsIgnoreCase(getResources().getString(R.string.csCreditLoadCard))) {
                binding.selectedCardInstruction.setText(getResources().getString(R.string.selected_card_to_pay_bill));
                binding.fundingSourceLabel.setText(getResources().getString(R.string.select_pay_bill_fund_card_from));

            } else {
                binding.selectedCardInstruction.setText(getResources().getString(R.string.selected_card_to_load_fund));
                binding.fundingSourceLabel.setText(getResources().getString(R.string.select_load_card_from));
            }

            // A malformed card string throws JSONException and skips the rest of this block, so
            // the card stays blank but the funding list below is still built.
            JSONObject cardinfo = new JSONObject(getIntent().getStringExtra("card"));
            // optString yields an empty string for a missing key, so absent fields show blank
            // rather than failing.
            binding.cardLayout.tvMaskedCard.setText(cardinfo.optString("CardNumber"));
            // The expiry date is prefixed with the localized exp label.
            binding.cardLayout.tvExpiry.setText(getResources().getString(R.string.exp) + cardinfo.optString("Expiraydate"));
            binding.cardLayout.tvCardHolder.setText(cardinfo.optString("Name"));
            binding.cardLayout.tvCardName.setText(cardinfo.optString("productName"));
            binding.cardLayout.tvStatus.setText(cardinfo.optString("cardStatus"));

            // The card artwork is chosen from the card identifier.
            AppUtils.loadCardImage(cardinfo.optString("CardIndientifierId"), binding.cardLayout, this);

            // The parsed card goes to the eye icon's dispatcher; a later balance-enquiry response
            // fills tvBalance and switches this icon to the open eye.
            binding.cardLayout.eyeIcon.setOnClickListener(new ClickDispatcher(8, this, cardinfo));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ArrayList<CodeMessagePair> dataList = new ArrayList<>();
        // When this flag is "Y" the core-banking row is left out, so row order depends on it.
        String isCardsOnMobile = SessionStore.get(this, "cardsONMobile");

        // Credit cards offer bill payment sources, other cards offer load sources
        if (((TextView) binding.header.headerTitle).getText().toString().equalsIgnoreCase(getResources().getString(R.string.csCreditLoadCard))) {
            // Example: a credit title, a flag of "N" and a cardType other than CardTypes.values[1]
            // give three rows (CBS, Mpesa, card). A flag of "Y" with cardType equal to values[1]
            // gives only the Mpesa row.
            if (isCardsOnMobile.equalsIgnoreCase("Y")) {
                dataList.add(new CodeMessagePair(R.drawable.cs_mpesa, getString(R.string.csPayBillfromMpesa)));
                // The card-to-card row is dropped when cardType equals CardTypes.values[1].
                if (!getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.values[1])) {
                    dataList.add(new CodeMessagePair(R.drawable.mc_ft_c2c, getString(R.string.csPayBillFromCard)));
                }
            } else {
                dataList.add(new CodeMessagePair(R.drawable.other_bank, getString(R.string.csPayBillfromCBS)));
                dataList.add(new CodeMessagePair(R.drawable.cs_mpesa, getString(R.string.csPayBillfromMpesa)));
                if (!getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.values[1])) {
                    dataList.add(new CodeMessagePair(R.drawable.mc_ft_c2c, getString(R.string.csPayBillFromCard)));
                }
            }
        } else {
            if (isCardsOnMobile.equalsIgnoreCase("Y")) {
                dataList.add(new CodeMessagePair(R.drawable.cs_mpesa, getString(R.string.csLoadfromMpesa)));
                if (!getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.values[1])) {
                    dataList.add(new CodeMessagePair(R.drawable.mc_ft_c2c, getString(R.string.csLoadFromCard)));
                }
            } else {
                dataList.add(new CodeMessagePair(R.drawable.other_bank, getString(R.string.csLoadfromCBS)));
                dataList.add(new CodeMessagePair(R.drawable.cs_mpesa, getString(R.string.csLoadfromMpesa)));
                if (!getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.values[1])) {
                    dataList.add(new CodeMessagePair(R.drawable.mc_ft_c2c, getString(R.string.csLoadFromCard)));
                }
            }
        }

        binding.fundingSourceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Vertical dividers separate the rows, matching the vertical LinearLayoutManager.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.fundingSourceRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        binding.fundingSourceRecyclerView.addItemDecoration(dividerItemDecoration);

        // MenuAdapter2 draws each pair's icon and text in list order.
        binding.fundingSourceRecyclerView.setAdapter(new MenuAdapter2(dataList, this));

        // The flag is passed on because the same position means a different source: row 0 is CBS
        // when the flag isn't "Y", but Mpesa when it is.
        binding.fundingSourceRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, new JsonOptionsFactory(this, isCardsOnMobile, 10)));
    }

    public final void executeRequest(String msg) {
        // The default request carries the message and the stored SessionID.
        RequestParams requestParams = ComposeUtils.createIntegrator().generateDefaultRequest(this, msg, SessionStore.get(this, "SessionID"));

        // Without a network, only an error is shown and requestTask keeps its previous value.
        if (AppUtils.isNetworkAvailable(this)) {
            this.requestTask = new LoadingTask();
            requestTask.activity = this;
            requestTask.host = this;
            // The parameters are encoded to a string before being handed to the background task.
            requestTask.execute(RequestParams.encode(requestParams));
        } else {
            AppUtils.showError(this, getResources().getString(R.string.isInternetConnection));
        }
    }

    @Override
    public final void handleResponse(String response) {
        // The dialog is dismissed first, so it closes whatever the outcome.
        requestTask.progressDialog.dismiss();
        // "TIMEDOUT" is the sentinel the task uses for a timeout, and it is shown as a
        // server-timeout error.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showError(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser resultParser = new DropdownResultParser(response);

            String resultMessage = resultParser.getResultStatusMessage();
            String statusCode = resultParser.getStatusCode();
            String resultMsg = resultParser.getMessage();


            try {
                // A result status of "98" shows the server's message as an alert, or
                // SESSION_EXPIRED when that message is empty.
                if (resultMessage.equals("98")) {
                    if (resultParser.getResultMessage().equals("")) {
                        AppUtils.showAlert(this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showAlert(this, resultParser.getResultMessage());
                    }
                } else {
                    // On "00", pendingAction is matched case-insensitively against the
                    // load-wording strings only; the pay-bill wording is chosen afterwards from
                    // the title.
                    if (statusCode.equals("00")) {
                        if (pendingAction.equalsIgnoreCase(getResources().getString(R.string.CARD_BALENCE_ENQUIRY))) {
                            // The message is JSON holding a "summarybalence" object. For example,
                            // currency "USD" and amount "250.00" display as "USD 250.00". If the
                            // object is absent, the resulting exception ends in the catch below.
                            JSONObject resultmessage = new JSONObject(resultMsg);
                            JSONObject balence = (JSONObject) resultmessage.opt("summarybalence");
                            String amounts = balence.optString("currency") + " " + balence.optString("amount");
                            binding.cardLayout.tvBalance.setText(amounts);
                            binding.cardLayout.eyeIcon.setImageResource(R.drawable.manage_eye_open);
                            // Only cards of type CardTypes.values[2] get the eye icon tinted
                            // black.
                            if (getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.values[2])) {
                                binding.cardLayout.eyeIcon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                            }


                        } else if (pendingAction.equalsIgnoreCase(getResources().getString(R.string.csLoadfromMpesa))) {

                            Intent intent = new Intent(this, CardLoadMpesaActivity.class);
                            // For the Mpesa and CBS paths, the response message itself is
                            // forwarded as the "currency" extra, together with the unchanged card
                            // and cardType.
                            intent.putExtra("currency", resultMsg);
                            intent.putExtra("cardType", getIntent().getStringExtra("cardType"));
                            intent.putExtra("card", getIntent().getStringExtra("card"));
                            if (((TextView) binding.header.headerTitle).getText().toString().equalsIgnoreCase(getResources().getString(R.string.csCreditLoadCard))) {
                                intent.putExtra("header", getResources().getString(R.string.csPayBillfromMpesa));
                            } else {
                                intent.putExtra("header", getResources().getString(R.string.csLoadfromMpesa));
                            }
                            startActivity(intent);


                        } else if (pendingAction.equalsIgnoreCase(getResources().getString(R.string.csLoadfromCBS))) {

                            Intent intent = new Intent(this, CardLoadCBSActivity.class);
                            intent.putExtra("currency", resultMsg);
                            intent.putExtra("cardType", getIntent().getStringExtra("cardType"));
                            intent.putExtra("card", getIntent().getStringExtra("card"));
                            if (((TextView) binding.header.headerTitle).getText().toString().equalsIgnoreCase(getResources().getString(R.string.csCreditLoadCard))) {
                                intent.putExtra("header", getResources().getString(R.string.csPayBillfromCBS));
                            } else {
                                intent.putExtra("header", getResources().getString(R.string.csLoadfromCBS));
                            }
                            startActivity(intent);

                        } else if (pendingAction.equalsIgnoreCase(getResources().getString(R.string.csLoadFromCard))) {

                            JSONArray cardBeans = new JSONArray(getIntent().getStringExtra("cardList"));
                            // The current card is filtered out of the list, so card-to-card needs
                            // more than one card to leave at least one target; otherwise a toast
                            // is shown.
                            if (cardBeans.length() > 1) {
                                Intent intent = new Intent(this, CardToCardLoadActivity.class);
                                intent.putExtra("currency", resultMsg);
                                intent.putExtra("cardType", getIntent().getStringExtra("cardType"));
                                intent.putExtra("card", getIntent().getStringExtra("card"));
                                if (((TextView) binding.header.headerTitle).getText().toString().equalsIgnoreCase(getResources().getString(R.string.csCreditLoadCard))) {
                                    intent.putExtra("header", getResources().getString(R.string.csPayBillFromCard));
                                } else {
                                    intent.putExtra("header", getResources().getString(R.string.csLoadFromCard));
                                }
                                // The target list is reduced to "id-number" strings for the other
                                // cards only.
                                intent.putExtra("cardList", filterOtherCards(getIntent().getStringExtra("cardList"), getIntent().getStringExtra("card")).toString());
                                startActivity(intent);

                            } else {
                                Toast.makeText(this, "You don't have multiple cards", Toast.LENGTH_SHORT).show();
                            }

                        }

                    } else {
                        // Every non-"00" code shows the server message as an error.
                        if (statusCode.equals("01")) {
                            AppUtils.showError(this, resultMsg);
                        } else {
                            AppUtils.showError(this, resultMsg);
                        }
                    }
                }

            } catch (Exception e) {
                // Any exception in the handling above, such as malformed JSON or missing keys,
                // ends here and shows the parser's result message, or its error message when that
                // is null.
                if (resultParser.getResultMessage() != null)
                    AppUtils.showError(this, resultParser.getResultMessage());
                else
                    AppUtils.showError(this, resultParser.getErrorMessage());
            }
        }
    }

    // Returns "id-number" entries for every card except the current one; empty on parse failure
    public static JSONArray filterOtherCards(String cardList, String currentCard) {
        JSONArray result = new JSONArray();
        try {
            // Example: for [{id A, number 1111}, {id B, number 2222}] with current id A, the
            // result is ["B-2222"]. If any entry lacks either key, the whole result is empty
            // rather than partial.
            JSONArray jsonArray = new JSONArray(cardList);
            JSONObject currentCardObj = new JSONObject(currentCard);
            String idToSkip = currentCardObj.getString("CardIndientifierId");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                // Cards are compared by identifier, not by number, and every card sharing the
                // current identifier is skipped.
                if (!obj.getString("CardIndientifierId").equals(idToSkip)) {
                    result.put(obj.getString("CardIndientifierId")+"-"+obj.getString("CardNumber"));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return new JSONArray();
        }
        return result;
    }

    @Override
    public final void onAction() {

    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable that already holds a bitmap is returned directly, without drawing.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                return bitmap;
            }
        }

        // Drawables without an intrinsic size are rendered at 100x100
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Example: a color drawable reports an intrinsic size of -1, so it is rendered at 100x100.
        if (width <= 0 || height <= 0) {
            width = 100;
            height = 100;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Stretching the bounds to the whole canvas makes the drawable fill the bitmap; these
        // bounds stay set on the drawable after the call.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
