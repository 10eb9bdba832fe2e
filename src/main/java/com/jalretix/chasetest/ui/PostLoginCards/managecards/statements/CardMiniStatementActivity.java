/*
 * Shows a card's mini statement: a scrolling list built from the JSON array in the "cardList"
 * intent extra, plus a card panel filled from the "card" extra. onCreate inflates the layout by
 * hand, checking that each required view exists, and wraps the views in a LayoutBinding before
 * setting fonts, listeners and data. Clicks go to CardMiniStatementClickListener and
 * ClickDispatcher instances that each get a numeric code. A server reply arrives in
 * handleResponse, which closes loadingDialog and then either shows an alert or writes the card
 * balance into the panel.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards.statements;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ClickDispatcher;
import unnamed.CardDetailsBinding;
import unnamed.LayoutBinding;
import unnamed.CardTypes;
import unnamed.ResponseListener;
import unnamed.CardMiniStatementClickListener;
import unnamed.HeaderBinding;
import unnamed.MiniStatementAdapter;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class CardMiniStatementActivity extends BaseActivity implements ResponseListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds the raw "cardList" extra that onCreate parses into the statement list; it stays empty
     * until onCreate runs.
     */
    public String cardListJson = "";

    /**
     * handleResponse dismisses this dialog before anything else and it is never assigned in this
     * class, so it must be set before a response arrives.
     */
    public LoadingTask loadingDialog;
    /**
     * Assigned in onCreate before any view is styled or filled; every later view access goes
     * through it.
     */
    public LayoutBinding binding;

    /**
     * Turns any drawable into a bitmap. A BitmapDrawable that already holds a bitmap is returned
     * as is, with no drawing. Any other drawable is painted onto a new ARGB_8888 bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                // This is the drawable's own backing bitmap, not a new one.
                return bitmapDrawable.getBitmap();
            }
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Drawables with no intrinsic size report zero or -1 here, so they get a 100x100 bitmap.
        // For example, a drawable reporting -1 by -1 is drawn at 100 by 100 pixels.
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // Stretches the drawable to fill the whole bitmap. This also leaves the drawable's bounds
        // changed afterwards.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    // Looks up a child view and fails with the view's resource name when it is missing
    private static <T extends View> T requireView(View root, int id) {
        T child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates with no parent and attachToRoot false, which gives a detached root that
        // setContentView attaches further down.
        View root = getLayoutInflater().inflate(R.layout.activity_card_mini_statement, null, false);
        // Each requireView call throws a NullPointerException naming the missing id. A layout that
        // drops any of these views therefore fails here, when the screen opens.
        TextView btnSubmit = requireView(root, R.id.btn_submit);
        CardDetailsBinding cardView = CardDetailsBinding.bind(requireView(root, R.id.card_view));
        HeaderBinding headerLayout = HeaderBinding.bind(requireView(root, R.id.hdrLayout));
        RecyclerView rvList = requireView(root, R.id.rv_list);
        TextView tvHeader = requireView(root, R.id.tvHeader);
        TextView tvHeader2 = requireView(root, R.id.tvHeader2);
        TextView tvHeader3 = requireView(root, R.id.tvHeader3);
        // Assumes the layout's root element is a LinearLayout; any other root type throws
        // ClassCastException.
        LinearLayout rootLayout = (LinearLayout) root;
        binding = new LayoutBinding(rootLayout, btnSubmit, cardView, headerLayout, rvList, tvHeader, tvHeader2, tvHeader3);
        setContentView(rootLayout);

        ((TextView) binding.headerLayout.tvTitle).setText(R.string.view_statement);
        ((TextView) binding.headerLayout.tvTitle).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // Each call loads the font file from assets again, so every font name used here must exist
        // in the assets folder.
        binding.btnSubmit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.tvHeader.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.tvHeader2.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.tvHeader3.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.cardView.tvBalanceLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.cardView.tvBalance.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        binding.cardView.tvCardStatus.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        binding.cardView.tvCardNumber.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        binding.cardView.tvCardHolderName.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.cardView.tvExpiry.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        binding.cardView.tvProductName.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        ((ImageView) binding.headerLayout.ivBack).setOnClickListener(new CardMiniStatementClickListener(this, 0));
        ((ImageView) binding.headerLayout.ivBack).setColorFilter(ContextCompat.getColor(this, R.color.white));

        ((ImageView) binding.headerLayout.ivHome).setOnClickListener(new CardMiniStatementClickListener(this, 1));

        // Expected to be a JSON array string; the adapter below gets the whole parsed array.
        cardListJson = getIntent().getStringExtra("cardList");

        JSONArray jsonArrayStatements = null;
        try {
            jsonArrayStatements = new JSONArray(cardListJson);

            // Setup the adapter
            binding.rvList.setLayoutManager(new LinearLayoutManager(this));
            MiniStatementAdapter adapter = new MiniStatementAdapter(jsonArrayStatements, this);
            binding.rvList.setAdapter(adapter);

            // Add dividers between items
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.rvList.getContext(), DividerItemDecoration.VERTICAL);
            binding.rvList.addItemDecoration(dividerItemDecoration);
        } catch (JSONException e) {
            // Malformed list JSON is rethrown unchecked, so the activity fails to start rather
            // than showing an empty list.
            throw new RuntimeException(e);
        }


        // The submit button shares the listener class used by the back icon (code 0) and home icon
        // (code 1), with its own code 2.
        binding.btnSubmit.setOnClickListener(new CardMiniStatementClickListener(this, 2));

        try {
            // A malformed "card" extra only prints a stack trace, and the panel keeps the layout's
            // default texts. optString returns an empty string for any missing key, so absent
            // fields show as blank.
            JSONObject cardObj = new JSONObject(getIntent().getStringExtra("card"));
            binding.cardView.tvCardNumber.setText(cardObj.optString("CardNumber"));
            // The expiry line is the localized exp string followed directly by the "Expiraydate"
            // value, with no separator added.
            binding.cardView.tvExpiry.setText(getResources().getString(R.string.exp) + cardObj.optString("Expiraydate"));
            binding.cardView.tvCardHolderName.setText(cardObj.optString("Name"));
            binding.cardView.tvProductName.setText(cardObj.optString("productName"));
            binding.cardView.tvCardStatus.setText(cardObj.optString("cardStatus"));
            AppUtils.loadCardImage(cardObj.optString("CardIndientifierId"), binding.cardView, this);
            // The eye icon handler receives the parsed card object along with code 10.
            binding.cardView.ivEye.setOnClickListener(new ClickDispatcher(10, this, cardObj));
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void handleResponse(String result) {
        // The dialog is closed before branching, so every outcome hides it. result must be
        // non-null because equalsIgnoreCase is called on it.
        loadingDialog.dialog.dismiss();
        if (result.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(CardMiniStatementActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        } else {
            DropdownResultParser myParser = new DropdownResultParser(result);
            String SResult = myParser.getResultStatusMessage();
            String statusCode = myParser.getStatusCode();
            String jsonObj = myParser.getMessage();
            try {
                // The "98" result status is tested before the status code, so it wins even when
                // the status code is "00".
                if (SResult.equals("98")) {
                    String resultMessage = myParser.getResultMessage();
                    // An empty server message falls back to the localized SESSION_EXPIRED text;
                    // otherwise the server's own message is shown.
                    if (resultMessage.equals("")) {
                        AppUtils.showSessionExpired(CardMiniStatementActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showSessionExpired(CardMiniStatementActivity.this, myParser.getResultMessage());
                    }
                } else {
                    // With status "00" the message body must be JSON holding a "summarybalence"
                    // object.
                    if (statusCode.equals("00")) {
                        JSONObject jsonObject = new JSONObject(jsonObj);
                        JSONObject dataObj = (JSONObject) jsonObject.opt("summarybalence");
                        // Joins currency and amount with one space. For example,
                        // {"currency":"USD","amount":"250.00"} becomes "USD 250.00".
                        String balance = dataObj.optString("currency") + " " + dataObj.optString("amount");
                        binding.cardView.tvBalance.setText(balance);
                        binding.cardView.ivEye.setImageResource(R.drawable.manage_eye_open);
                        // Needs the "cardType" extra. The revealed eye icon is tinted black only
                        // when that extra matches CardTypes.types[2], ignoring case.
                        if (getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.types[2])) {
                            binding.cardView.ivEye.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                        }
                    } else if (statusCode.equals("01")) {
                        // Status "01" and every other status both show the message text in the
                        // same alert.
                        AppUtils.showAlert(CardMiniStatementActivity.this, jsonObj);
                    } else {
                        AppUtils.showAlert(CardMiniStatementActivity.this, jsonObj);
                    }
                }
            } catch (Exception e) {
                // Reached on any exception in the branches above, such as a non-JSON body, a
                // missing "summarybalence" object, a null status field or a missing "cardType"
                // extra. It shows the result message when it is non-null, and otherwise the
                // parser's error message.
                if (myParser.getResultMessage() != null) {
                    AppUtils.showAlert(CardMiniStatementActivity.this, myParser.getResultMessage());
                } else {
                    AppUtils.showAlert(CardMiniStatementActivity.this, myParser.getErrorMessage());
                }
            }
        }
    }
}
