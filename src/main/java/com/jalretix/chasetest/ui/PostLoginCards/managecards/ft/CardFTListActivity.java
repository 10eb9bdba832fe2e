/*
 * Shows one card, read from the "card" JSON extra, above a menu of options, and sends card
 * requests through a LoadingTask. Which options appear depends on the "cardsONMobile" session
 * value and the "cardType" extra. Item taps go through a RecyclerTouchListener and
 * JsonOptionsFactory, and eye-button taps through a ClickDispatcher. sendRequest stores its
 * LoadingTask in task, and handleResponse dismisses that task's dialog before using the label in
 * selectedAction to fill in the balance or open one of four follow-up screens, passing on the card
 * extras and the server's message. filterOtherCards builds the card list handed to the
 * card-to-card screen.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards.ft;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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

import java.util.AbstractMap;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ClickDispatcher;
import unnamed.CardFTListBinding;
import unnamed.ActivityCallback;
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
import unnamed.ToolbarClickListener;
import unnamed.AppUtils;

public class CardFTListActivity extends BaseActivity implements ResponseListener, ActivityCallback {

    public CardFTListBinding binding;
    /**
     * Set by sendRequest and read by handleResponse; it stays null until the first request goes
     * out.
     */
    public LoadingTask task;
    public final static int DEFAULT_CODE = 0;
    /**
     * Label of the chosen action; handleResponse compares it, ignoring case, against the option
     * strings to pick what to do with a success reply.
     */
    public String selectedAction = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.TAG;

        binding = CardFTListBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        ((TextView) binding.header.headerTitle).setText(R.string.csFTfromCard);
        ((TextView) binding.header.headerTitle).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        binding.subtitleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.hintText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.card.cardLabelText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.card.balanceText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        binding.card.statusText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        binding.card.cardNumberText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        binding.card.nameText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.card.expiryText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.card.productText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));

        ((ImageView) binding.header.imgBack).setOnClickListener(new ToolbarClickListener(this, DEFAULT_CODE));
        ((ImageView) binding.header.imgBack).setColorFilter(ContextCompat.getColor(this, R.color.white));
        ((ImageView) binding.header.imgLogo).setOnClickListener(new ToolbarClickListener(this, DEFAULT_CODE + 1));

        try {
            // A malformed "card" extra throws JSONException, which skips the remaining card fields
            // and the eye-button listener but still lets the menu below be built.
            JSONObject cardData = new JSONObject(getIntent().getStringExtra("card"));
            binding.card.cardNumberText.setText(cardData.optString("CardNumber"));
            // optString does not throw on missing keys, so an absent field leaves its view blank
            // and the expiry line shows only the exp prefix.
            binding.card.expiryText.setText(getResources().getString(R.string.exp) + cardData.optString("Expiraydate"));
            binding.card.nameText.setText(cardData.optString("Name"));
            binding.card.productText.setText(cardData.optString("productName"));
            binding.card.statusText.setText(cardData.optString("cardStatus"));
            // checking the image
            AppUtils.setCardImage(cardData.optString("CardIndientifierId"), binding.card, this);
            // Cards of the type at index 2 of CardTypes.TYPES get the debit background, black text
            // and black logo; a missing "cardType" extra throws a NullPointerException here, which
            // the JSONException catch does not stop.
            if (getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.TYPES[2])) {
                binding.card.cardBackground.setBackground(getResources().getDrawable(R.drawable.cs_debit_card));
                binding.card.cardNumberText.setTextColor(getResources().getColor(R.color.black));
                binding.card.expiryText.setTextColor(getResources().getColor(R.color.black));
                binding.card.nameText.setTextColor(getResources().getColor(R.color.black));
                binding.card.productText.setTextColor(getResources().getColor(R.color.black));
                binding.card.statusText.setTextColor(getResources().getColor(R.color.black));
                binding.card.bankLogo.setBackground(getResources().getDrawable(R.drawable.sbm_logo_black));
            }

            // The eye button gets code 2 and the parsed card object; the balance branch of
            // handleResponse later swaps its icon to the open eye.
            binding.card.eyeButton.setOnClickListener(new ClickDispatcher(2, this, cardData));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ArrayList<CodeMessagePair> data = new ArrayList<>();

        // With "Y" the menu lists only the csMpesaAcc entry and, where allowed, the other-card
        // entry; any other value puts the two account entries first. Worked counts: "Y" with a
        // card of type index 1 gives one item, "Y" otherwise gives two, and any other value gives
        // three or four.
        String cardsOnMobile = SessionStore.getString(this, "cardsONMobile");
        if (cardsOnMobile.equalsIgnoreCase("Y")) {
            data.add(new CodeMessagePair(R.drawable.cs_mpesa, getString(R.string.csMpesaAcc)));
            if (!getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.TYPES[1]))
                data.add(new CodeMessagePair(R.drawable.mc_ft_c2c, getString(R.string.csFTOtherCard)));
        } else {
            data.add(new CodeMessagePair(R.drawable.other_bank, getString(R.string.csFTOwnOtherAcc)));
            data.add(new CodeMessagePair(R.drawable.icon_other_bank, getString(R.string.csOtherAcc)));
            data.add(new CodeMessagePair(R.drawable.cs_mpesa, getString(R.string.csMpesaAcc)));
            if (!getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.TYPES[1]))
                data.add(new CodeMessagePair(R.drawable.mc_ft_c2c, getString(R.string.csFTOtherCard)));
        }

        // setting up the recycler view
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                binding.recyclerView.getContext(),
                DividerItemDecoration.VERTICAL
        );
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        MenuAdapter2 adapter = new MenuAdapter2(data, this);
        binding.recyclerView.setAdapter(adapter);
        // Taps are resolved by JsonOptionsFactory, which receives the same cardsONMobile value
        // that decided the menu's contents, along with the number 9.
        binding.recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, new JsonOptionsFactory(this, cardsOnMobile, 9)));
    }

    public final void sendRequest(String function) {
        // Builds the integrator's default request for the given function and the stored SessionID,
        // then adds this screen's cardType before sending.
        AbstractMap request = ComposeUtils.createIntegrator().generateDefaultRequest(
                this,
                function,
                SessionStore.getString(this, "SessionID"));
        request.put("cardType", getIntent().getStringExtra("cardType"));
        //sending the request
        if (AppUtils.isNetworkAvailable(this)) {
            // Both activity and host point at this activity; task is assigned before execute so
            // handleResponse can reach its progressDialog.
            task = new LoadingTask();
            task.activity = this;
            task.host = this;
            task.execute(RequestParams.build(request));
        } else {
            // Without a network no LoadingTask is created, so task keeps any earlier value and
            // only an alert is shown.
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
        }
    }

    @Override
    public final void handleResponse(String response) {
        // Dismisses the dialog of the task stored by sendRequest before any branch, so it closes
        // on timeout, error and success alike.
        task.progressDialog.dismiss();

        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }

        DropdownResultParser resultObject = new DropdownResultParser(response);
        String resultStatus = resultObject.getResultStatusMessage();
        String code = resultObject.getStatusCode();
        String msg = resultObject.getMessage();

        try {

            // Result status "98" takes precedence over the status code and leads to the
            // session-expired notice, with the server's result message or the SESSION_EXPIRED
            // string when that message is empty.
            if (resultStatus.equals("98")) {
                if (resultObject.getResultMessage().equals("")){
                    AppUtils.showSessionExpired(this, getResources().getString(R.string.SESSION_EXPIRED));
                } else {
                    AppUtils.showSessionExpired(this, resultObject.getResultMessage());
                }
            } else {
                if (code.equals("00")) {
                    // For a balance enquiry, msg must be a JSON object whose "summarybalence"
                    // holds currency and amount; for example, currency "USD" and amount "250.00"
                    // display as "USD 250.00". A missing summarybalence makes opt return null, the
                    // next line throws, and control ends in the catch below.
                    if (selectedAction.equalsIgnoreCase(getResources().getString(R.string.CARD_BALENCE_ENQUIRY))) {
                        JSONObject mainArray = new JSONObject(msg);
                        JSONObject summarybalence = (JSONObject) mainArray.opt("summarybalence");
                        String balmsg = summarybalence.optString("currency") + " " + summarybalence.optString("amount");
                        binding.card.balanceText.setText(balmsg);
                        binding.card.eyeButton.setImageResource(R.drawable.manage_eye_open);
                        // Tinted black to match the black text that onCreate sets for this card
                        // type.
                        if (getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.TYPES[2]))
                            binding.card.eyeButton.setColorFilter(Color.BLACK, android.graphics.PorterDuff.Mode.SRC_IN);
                    } else if (selectedAction.equalsIgnoreCase(getResources().getString(R.string.csMpesaAcc))) {
                        // For this label and the next one, msg is forwarded unchanged as the
                        // "currency" extra, together with the card, its type and the label as the
                        // header.
                        Intent intent = new Intent(this, CardFTMpesaActivity.class);
                        intent.putExtra("currency", msg);
                        intent.putExtra("cardType", getIntent().getStringExtra("cardType"));
                        intent.putExtra("card", getIntent().getStringExtra("card"));
                        intent.putExtra("header", getResources().getString(R.string.csMpesaAcc));
                        startActivity(intent);
                    } else if (selectedAction.equalsIgnoreCase(getResources().getString(R.string.csFTOwnOtherAcc))) {
                        Intent intent = new Intent(this, CardFTOwnAccountActivity.class);
                        intent.putExtra("currency", msg);
                        intent.putExtra("cardType", getIntent().getStringExtra("cardType"));
                        intent.putExtra("card", getIntent().getStringExtra("card"));
                        intent.putExtra("header", getResources().getString(R.string.csFTOwnOtherAcc));
                        startActivity(intent);
                    } else if (selectedAction.equalsIgnoreCase(getResources().getString(R.string.csOtherAcc))) {
                        // msg must hold BeneficiaryList and CurrencyList arrays; getJSONArray
                        // throws if either is absent, which lands in the catch and shows an alert
                        // instead of opening the screen.
                        JSONObject mainObject = new JSONObject(msg);
                        JSONArray beneficiarylist = mainObject.getJSONArray("BeneficiaryList");
                        JSONArray currency = mainObject.getJSONArray("CurrencyList");
                        Intent intent = new Intent(this, CardFTOtherAccountActivity.class);
                        intent.putExtra("currency", currency.toString());
                        intent.putExtra("Beneficiarylist", beneficiarylist.toString());
                        intent.putExtra("cardType", getIntent().getStringExtra("cardType"));
                        intent.putExtra("card", getIntent().getStringExtra("card"));
                        intent.putExtra("header", getResources().getString(R.string.csOtherAcc));
                        startActivity(intent);
                    } else if (selectedAction.equalsIgnoreCase(getResources().getString(R.string.csFTOtherCard))) {
                        // Needs a "cardList" extra holding a JSON array; with one card or none
                        // only a toast appears, otherwise the list passed on leaves out the
                        // current card.
                        JSONArray otherCardList = new JSONArray(getIntent().getStringExtra("cardList"));
                        if (otherCardList.length() > 1) {
                            Intent intent = new Intent(this, CardToCardFTActivity.class);
                            intent.putExtra("currency", msg);
                            intent.putExtra("card", getIntent().getStringExtra("card"));
                            intent.putExtra("header", getResources().getString(R.string.csFTOtherCard));
                            intent.putExtra("cardType", getIntent().getStringExtra("cardType"));
                            intent.putExtra("cardList", filterOtherCards(getIntent().getStringExtra("cardList"), getIntent().getStringExtra("card")).toString());
                            startActivity(intent);
                        } else {
                            Toast.makeText(this, "You don't have multiple cards", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (code.equals("01")) {
                    AppUtils.showAlert(this, msg);
                } else {
                    AppUtils.showAlert(this, msg);
                }
            }
        } catch (Exception e) {
            // Any exception in the branches above ends here; the result message is shown if
            // present, otherwise the parser's error message.
            if (resultObject.getResultMessage() != null) {
                AppUtils.showAlert(this, resultObject.getResultMessage());
            } else {
                AppUtils.showAlert(this, resultObject.getErrorMessage());
            }
        }
    }

    @Override
    public final void onAction() {

    }

    /**
     * Returns the drawable's own Bitmap when it is a BitmapDrawable holding one; otherwise it
     * renders into a new ARGB_8888 bitmap at the intrinsic size, falling back to 100 by 100 pixels
     * when either intrinsic dimension is zero or negative.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {

        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;

            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;

        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // Bounds are set to the whole canvas so the drawable is drawn to fill the new bitmap
        // rather than at whatever bounds it had before.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Returns "id-number" strings for every card whose CardIndientifierId differs from the current
     * card's; for example, cards A/1111, B/2222 and C/3333 with current card A give ["B-2222",
     * "C-3333"]. Any parse error or missing key throws, the partial result is discarded and an
     * empty array is returned.
     */
    public static JSONArray filterOtherCards(String cardList, String currentCard) {
        try {
            JSONArray cards = new JSONArray(cardList);
            JSONObject cardObject = new JSONObject(currentCard);
            String currentCardId = cardObject.getString("CardIndientifierId");
            JSONArray filteredCards = new JSONArray();
            for (int i = 0; i < cards.length(); i++) {
                JSONObject eachCard = cards.getJSONObject(i);
                if (!eachCard.getString("CardIndientifierId").equals(currentCardId)) {
                    filteredCards.put(eachCard.getString("CardIndientifierId") + "-" + eachCard.getString("CardNumber"));
                }
            }

            return filteredCards;

        } catch (Exception e) {
            e.printStackTrace();
            return new JSONArray();
        }
    }
}
