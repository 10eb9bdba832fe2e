/*
 * Routes a click to one of eighteen numbered behaviours, picked by the integer kind fixed at
 * construction, with the target and payload objects cast to whatever that kind needs. Most
 * branches toggle a card balance on one activity each: when the balance icon shows the closed eye,
 * they send a balance request through a task the activity owns; otherwise they switch the icon and
 * text back to the hidden state. The other branches pass a tapped field's id to a form, move a
 * list selection, open a currency picker dialog, or run a wrapped listener and then dismiss a
 * Snackbar. Instances hold no mutable state, so the same dispatcher can serve repeated clicks.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.addben.AddBenForm;
import com.jalretix.chasetest.ui.MoreServices.othercards.OtherCardsFromCardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.CardConfirmationActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.ft.CardFTListActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.ft.CardFTMpesaActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.ft.CardFTOtherAccountActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.ft.CardFTOwnAccountActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.ft.CardToCardFTActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.loadcard.CardLoadCBSActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.loadcard.CardLoadListActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.loadcard.CardLoadMpesaActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.loadcard.CardToCardLoadActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.more.CreditCardInfoActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.statements.CardFullStatementActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.statements.CardMiniStatementActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.statements.CreditCardFullStatementActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.view.CreditCardViewBillFormActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every branch trusts that target and payload have the runtime types its kind expects. A mismatch
 * only shows at click time, as a ClassCastException thrown from onClick.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the onClick branch. 0 to 17 each have their own case. Any other value, negative or
     * above 17, falls to the default branch, which needs a Snackbar target and a listener payload.
     */
    public final int kind;
    /**
     * The object the click acts on. It is an activity for kinds 0 to 10 and 12 to 17, a
     * CardSelectionAdapter for kind 11, and a Snackbar for the default branch. It is never read
     * before the switch, so it can be anything until the click happens.
     */
    public final Object target;
    /**
     * The data for the click. It is a TextInputEditText for kind 0, a card JSONObject for the
     * balance kinds, an ItemViewHolder for kind 11, a JSON array string for kind 17, and a
     * View.OnClickListener for the default branch.
     */
    public final Object payload;

    /**
     * Stores the three values as they are, with no checks or copies. Wrong combinations are only
     * found when onClick casts them.
     */
    public ClickDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;this.target = target;this.payload = payload;
    }

    /**
     * Builds and shows a single-choice dialog for kind 17. It parses the payload string into
     * parallel arrays of values and labels, attaches a CurrencyClickListener that gets both
     * arrays, and adds a hand-built title view. The clicked view v is not used.
     */
    private void showCurrencyPicker(View v) {
        // Both casts fail at once if this dispatcher was built for kind 17 with the wrong objects.
        String currencies_String = (String) payload;
        OtherCardsFromCardActivity activity = (OtherCardsFromCardActivity) target;

        // Dismissing the keyboard first keeps the soft keyboard from staying over the dialog that
        // follows.
        AppUtils.dismissKeyboard(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        try {
            // A malformed string throws JSONException here. The catch below then skips setItems,
            // so the dialog still opens with the title but no choices.
            JSONArray currencies = new JSONArray(currencies_String);
            // Both arrays have the same length and are filled at the same index, so value[i] is
            // always the value behind the label at position i.
            String[] currency_dialog_List = new String[currencies.length()];
            String[] value = new String[currencies.length()];
            for (int i = 0; i < currencies.length(); i++) {

                // getString converts non-string entries to text, so numbers in the array are split
                // like strings.
                String str = currencies.getString(i);
                // Each entry must contain a hyphen. With "X-Y", value gets "X" and the label gets
                // "Y". With "X-Y-Z", the third part is dropped. An entry with no hyphen makes
                // temp[1] throw ArrayIndexOutOfBoundsException, which the JSONException catch does
                // not stop.
                String temp[] = str.split("-");
                value[i] = temp[0];
                currency_dialog_List[i] = temp[1];
            }

            // The listener gets the activity, the value and label arrays, and the constant 1. The
            // row index the dialog reports can therefore be looked up in either array.
            DialogInterface.OnClickListener list = (new CurrencyClickListener(activity, value, currency_dialog_List, 1));
            // Labels are what the user sees. The matching values are only reachable through the
            // listener.
            builder.setItems(currency_dialog_List, list);
        } catch (JSONException e) {
        }

        // A TextView replaces the builder's default title so the heading can carry its own
        // background, font and colours.
        TextView title = new TextView(activity);
        title.setText(R.string.select_transfer_currency);
        title.setBackgroundColor(activity.getResources().getColor(R.color.primary));
        // setPadding takes pixels, so this padding does not scale with screen density, while
        // setTextSize(18.0F) below is in scaled pixels.
        title.setPadding(10, 20, 10, 20);
        title.setGravity(Gravity.CENTER);
        // createFromAsset loads the font from the app's assets on every call. Nothing here caches
        // it between dialogs.
        title.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Outfit-Regular.ttf"));
        title.setTextColor(Color.WHITE);
        title.setTextSize(18.0F);
        // The builder, the custom title and true are handed to ViewUtils2.showDialog, which does
        // the actual creation and display.
        ViewUtils2.showDialog(builder, title, true);
    }

    @Override
    public final void onClick(View v) {

        // Each case casts target, and most also cast payload, right away. A kind paired with the
        // wrong objects fails at its first line and never reaches later steps. Branches end in
        // return or break. The two have the same effect, since nothing runs after the switch.
        switch (kind) {
            // Kind 0 records which form field was tapped, then asks the form to pick a contact.
            case 0: {
                AddBenForm activity=(AddBenForm)target;
                TextInputEditText textInputEditText = (TextInputEditText) payload;
                // The field's view id goes into a static field of AddBenForm before pickContact
                // runs, so it is already set during that call. Being static, it holds the last
                // tapped id across every AddBenForm instance.
                AddBenForm.currentEditIndex = textInputEditText.getId();
                System.out.println("aaaaaaaaaa currentMbEdtSelectCounter  " + AddBenForm.currentEditIndex);
                // Any exception from pickContact is caught and dropped. The click then ends with
                // currentEditIndex already updated.
                try {
                    activity.pickContact();
                } catch (Exception e) {
                }
                return;
            }
            // Kind 1 toggles the balance on CardConfirmationActivity, and it is the full pattern
            // the other balance kinds copy. If the icon currently shows the closed eye, a balance
            // enquiry is sent. Otherwise the icon and text are switched to the hidden state. So a
            // tap on a shown balance hides it, and a tap on a hidden one asks for it again.
            case 1: {
                CardConfirmationActivity activity=(CardConfirmationActivity)target;
                // The state is read from the icon's current image, not from any flag, so the
                // drawable on screen is the only record of whether the balance is hidden.
                ImageView imageView = activity.binding.cardView.balanceIcon;
                int drawableResourceId = R.drawable.manage_eye_close;

                // getDrawable returns null when no image is set. The hidden-state branch below
                // then runs, so an empty icon is switched to the closed eye on the first tap.
                Drawable currentImage = imageView.getDrawable();
                Drawable drawandhideHereImage = ContextCompat.getDrawable(activity, drawableResourceId);

                // The balance is hidden when the icon shows the closed eye (tint cleared before comparing)
                if (currentImage != null && drawandhideHereImage != null) {
                    // mutate gives the displayed drawable its own state, so clearing its filter
                    // does not alter other drawables loaded from the same resource. The filter is
                    // cleared because the hidden branch may tint the icon black, and a tinted copy
                    // would never match the fresh, untinted closed-eye drawable.
                    Drawable mutatedCurrentImage = currentImage.mutate();
                    mutatedCurrentImage.clearColorFilter();
                    // Both drawables are rendered to bitmaps with the activity's own helper, so
                    // they can be compared pixel by pixel rather than by object identity. Two
                    // drawables from the same resource are distinct objects.
                    Bitmap currentBitmap = CardConfirmationActivity.drawableToBitmap(mutatedCurrentImage);
                    Bitmap drawandhideHereBitmap = CardConfirmationActivity.drawableToBitmap(drawandhideHereImage);

                    if (currentBitmap != null && drawandhideHereBitmap != null) {
                        // sameAs is true only for equal size, config and pixels. Any difference,
                        // including a different bitmap size from the helper, counts as not hidden
                        // and falls through to hiding.
                        if (currentBitmap.sameAs(drawandhideHereBitmap)) {
                            // The payload must be the card's JSONObject. optString does not throw
                            // on a missing key, so an incomplete card object still produces a
                            // request, just with those fields blank.
                            JSONObject cardObject = (JSONObject) payload;
                            String CardIndientifierId = cardObject.optString("CardIndientifierId");
                            String CardIndientifierType = cardObject.optString("CardIndientifierType");
                            // The integrator builds the base parameter map for the named action
                            // and the stored session. The card fields are added to that map
                            // afterwards.
                            GenericIntegrator genericIntegrator=ComposeUtils.createIntegrator();
                            String actionTypeFull=activity.getResources().getString(R.string.CARD_BALENCE_ENQUIRY);
                            // The action name is saved on the activity before the task starts, so
                            // it is already set when the activity, as listener, handles the reply.
                            activity.requestType =  actionTypeFull;
                            // The session id is read fresh from SessionStore on each tap rather
                            // than kept in this dispatcher.
                            String SessionID = SessionStore.read(activity,"SessionID");
                            Map<String, String> params = genericIntegrator.generateDefaultRequest(activity, actionTypeFull, SessionID);
                            params.put("cardId",CardIndientifierId);
                            params.put("cardIdType",CardIndientifierType);
                            // cardType comes from the activity's launching intent, the same extra
                            // the hidden branch compares against CardTypes.types[2].
                            params.put("cardType",activity.getIntent().getStringExtra("cardType"));
                            // Without a network, no task is created and the old task field stays
                            // as it was. Only a toast appears.
                            if (AppUtils.isNetworkAvailable(activity)) {
                                // A new task replaces whatever the field held. Listener and
                                // context are set before execute, so the task can report back to
                                // this activity once the request finishes.
                                activity.networkTask= new LoadingTask();
                                // RequestParams.encode turns the parameter map into the single
                                // argument execute receives.
                                activity.networkTask.listener=activity;activity.networkTask.context=activity;activity.networkTask.execute( RequestParams.encode(params));
                            }else{
                                AppUtils.showToast(activity,(activity.getResources().getString(R.string.isInternetConnection)));
                            }




                            // Returning here leaves the closed-eye icon and its text unchanged.
                            // Nothing in this method switches them to a shown state.
                            return;
                        }
                    }
                }
                // Reached when the icon was not the closed eye or when any drawable or bitmap was
                // null. The icon and hint text are set to the hidden state.
                activity.binding.cardView.balanceIcon.setImageResource(R.drawable.manage_eye_close);
                activity.binding.cardView.balanceText.setText(activity.getResources().getString(R.string.balance_hide_hint));
                // getStringExtra returns null when the extra is absent, and calling
                // equalsIgnoreCase on that throws NullPointerException. A launching intent with
                // cardType is therefore required here.
                if (activity.getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.types[2])) {
                    // Only a card type matching CardTypes.types[2] gets the black SRC_IN tint. The
                    // filter cleared before comparison keeps this tint from blocking the next
                    // match.
                    activity.binding.cardView.balanceIcon.setColorFilter(Color.BLACK, android.graphics.PorterDuff.Mode.SRC_IN);
                }
                return;
            }
            // Kind 2 runs the same toggle as kind 1 on CardFTListActivity. The action name goes to
            // selectedAction and the request runs through the activity's task field.
            case 2: {
                CardFTListActivity activity=(CardFTListActivity)target;
                ImageView imageView = activity.binding.cardView.balanceIcon;
                int drawableResourceId = R.drawable.manage_eye_close;

                Drawable currentImage = imageView.getDrawable();
                Drawable drawandhideHereImage = ContextCompat.getDrawable(activity, drawableResourceId);

                if (currentImage != null && drawandhideHereImage != null) {
                    Drawable mutatedCurrentImage = currentImage.mutate();
                    mutatedCurrentImage.clearColorFilter();
                    Bitmap currentBitmap = CardFTListActivity.drawableToBitmap(mutatedCurrentImage);
                    Bitmap drawandhideHereBitmap = CardFTListActivity.drawableToBitmap(drawandhideHereImage);

                    if (currentBitmap != null && drawandhideHereBitmap != null) {
                        if (currentBitmap.sameAs(drawandhideHereBitmap)) {
                            // this.payload and payload refer to the same field. The JSONObject
                            // cast is the same as in the other balance kinds.
                            JSONObject cardObject = (JSONObject) this.payload;
                            String CardIndientifierId = cardObject.optString("CardIndientifierId");
                            String CardIndientifierType = cardObject.optString("CardIndientifierType");
                            GenericIntegrator genericIntegrator=ComposeUtils.createIntegrator();
                            String actionTypeFull=activity.getResources().getString(R.string.CARD_BALENCE_ENQUIRY);
                            activity.selectedAction =  actionTypeFull;
                            String SessionID = SessionStore.read(activity,"SessionID");
                            Map<String, String> params = genericIntegrator.generateDefaultRequest(activity, actionTypeFull, SessionID);
                            params.put("cardId",CardIndientifierId);
                            params.put("cardIdType",CardIndientifierType);
                            params.put("cardType",activity.getIntent().getStringExtra("cardType"));
                            if (AppUtils.isNetworkAvailable(activity)) {
                                // The activity keeps the running task in its task field, replacing
                                // any earlier one on each enquiry tap.
                                activity.task= new LoadingTask();
                                activity.task.listener=activity;activity.task.context=activity;activity.task.execute( RequestParams.encode(params));
                            }else{
                                AppUtils.showToast(activity,(activity.getResources().getString(R.string.isInternetConnection)));
                            }

                            return;
                        }
                    }
                }
                activity.binding.cardView.balanceIcon.setImageResource(R.drawable.manage_eye_close);
                activity.binding.cardView.balanceText.setText(activity.getResources().getString(R.string.balance_hide_hint));
                if (activity.getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.types[2])) {
                    activity.binding.cardView.balanceIcon.setColorFilter(Color.BLACK, android.graphics.PorterDuff.Mode.SRC_IN);
                }
            }
            // Ends kind 2. break and return have the same effect here, since onClick has no code
            // after the switch.
            break;
            // Kind 3 runs the kind 1 toggle on CardFTMpesaActivity. The action name goes to
            // enquiryType and the task to loader.
            case 3: {
                CardFTMpesaActivity activity=(CardFTMpesaActivity)target;
                ImageView imageView = activity.binding.cardView.balanceIcon;
                int drawableResourceId = R.drawable.manage_eye_close;

                Drawable currentImage = imageView.getDrawable();
                Drawable drawandhideHereImage = ContextCompat.getDrawable(activity, drawableResourceId);

                if (currentImage != null && drawandhideHereImage != null) {
                    Drawable mutatedCurrentImage = currentImage.mutate();
                    mutatedCurrentImage.clearColorFilter();
                    Bitmap currentBitmap = CardFTMpesaActivity.drawableToBitmap(mutatedCurrentImage);
                    Bitmap drawandhideHereBitmap = CardFTMpesaActivity.drawableToBitmap(drawandhideHereImage);

                    if (currentBitmap != null && drawandhideHereBitmap != null) {
                        if (currentBitmap.sameAs(drawandhideHereBitmap)) {
                            JSONObject cardObject = (JSONObject) payload;
                            String CardIndientifierId = cardObject.optString("CardIndientifierId");
                            String CardIndientifierType = cardObject.optString("CardIndientifierType");
                            GenericIntegrator genericIntegrator=ComposeUtils.createIntegrator();
                            String actionTypeFull= activity.getResources().getString(R.string.CARD_BALENCE_ENQUIRY);
                            activity.enquiryType =  actionTypeFull;
                            String SessionID = SessionStore.read(activity,"SessionID");
                            Map<String, String> params = genericIntegrator.generateDefaultRequest(activity, actionTypeFull, SessionID);
                            params.put("cardId",CardIndientifierId);
                            params.put("cardIdType",CardIndientifierType);
                            params.put("cardType",activity.getIntent().getStringExtra("cardType"));
                            if (AppUtils.isNetworkAvailable(activity)) {
                                // A new task is stored in loader, with listener and context set to
                                // this activity before execute.
                                activity.loader= new LoadingTask();
                                activity.loader.listener=activity;activity.loader.context=activity;activity.loader.execute( RequestParams.encode(params));
                            }else{
                                AppUtils.showToast(activity,(activity.getResources().getString(R.string.isInternetConnection)));
                            }




                            return;
                        }
                    }
                }
                activity.binding.cardView.balanceIcon.setImageResource(R.drawable.manage_eye_close);
                activity.binding.cardView.balanceText.setText(activity.getResources().getString(R.string.balance_hide_hint));
                if (activity.getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.types[2])) {
                    activity.binding.cardView.balanceIcon.setColorFilter(Color.BLACK, android.graphics.PorterDuff.Mode.SRC_IN);
                }
                return;
            }case 4: {
                CardFTOtherAccountActivity activity=(CardFTOtherAccountActivity)target;
                // Every access below uses the same cast, so a cardView of another type fails
                // before any drawable is read.
                ImageView imageView =((CardDetailsBinding) activity.binding.cardView).balanceIcon;
                int drawableResourceId = R.drawable.manage_eye_close;

                Drawable currentImage = imageView.getDrawable();
                Drawable drawandhideHereImage = ContextCompat.getDrawable(activity, drawableResourceId);

                if (currentImage != null && drawandhideHereImage != null) {
                    Drawable mutatedCurrentImage = currentImage.mutate();
                    mutatedCurrentImage.clearColorFilter();
                    Bitmap currentBitmap = CardFTOtherAccountActivity.drawableToBitmap(mutatedCurrentImage);
                    Bitmap drawandhideHereBitmap = CardFTOtherAccountActivity.drawableToBitmap(drawandhideHereImage);

                    if (currentBitmap != null && drawandhideHereBitmap != null) {
                        if (currentBitmap.sameAs(drawandhideHereBitmap)) {
                            JSONObject cardObject = (JSONObject) payload;
                            String CardIndientifierId = cardObject.optString("CardIndientifierId");
                            String CardIndientifierType = cardObject.optString("CardIndientifierType");
                            GenericIntegrator genericIntegrator=ComposeUtils.createIntegrator();
                            String actionTypeFull=activity.getResources().getString(R.string.CARD_BALENCE_ENQUIRY);
                            // Same enquiryType and loader field names as kind 3, but on a
                            // different activity class.
                            activity.enquiryType =  actionTypeFull;
                            String SessionID = SessionStore.read(activity,"SessionID");
                            Map<String, String> params = genericIntegrator.generateDefaultRequest(activity, actionTypeFull, SessionID);
                            params.put("cardId",CardIndientifierId);
                            params.put("cardIdType",CardIndientifierType);
                            params.put("cardType",activity.getIntent().getStringExtra("cardType"));
                            if (AppUtils.isNetworkAvailable(activity)) {
                                activity.loader= new LoadingTask();
                                activity.loader.listener=activity;activity.loader.context=activity;activity.loader.execute( RequestParams.encode(params));
                            }else{
                                AppUtils.showToast(activity,(activity.getResources().getString(R.string.isInternetConnection)));
                            }




                            return;
                        }
                    }
                }
                ((CardDetailsBinding) activity.binding.cardView).balanceIcon.setImageResource(R.drawable.manage_eye_close);
                ((CardDetailsBinding) activity.binding.cardView).balanceText.setText(activity.getResources().getString(R.string.balance_hide_hint));
                if (activity.getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.types[2])) {
                    ((CardDetailsBinding) activity.binding.cardView).balanceIcon.setColorFilter(Color.BLACK, android.graphics.PorterDuff.Mode.SRC_IN);
                }
            }
            break;
            // Kind 5 runs the kind 1 toggle on CardFTOwnAccountActivity, using the
            // CardDetailsBinding cast like kind 4. The action name goes to operation and the task
            // to progressHolder.
            case 5: {
                CardFTOwnAccountActivity activity=(CardFTOwnAccountActivity)target;
                ImageView imageView = ((CardDetailsBinding) activity.binding.cardView).balanceIcon;
                int drawableResourceId = R.drawable.manage_eye_close;

                Drawable currentImage = imageView.getDrawable();
                Drawable drawandhideHereImage = ContextCompat.getDrawable(activity, drawableResourceId);

                if (currentImage != null && drawandhideHereImage != null) {
                    Drawable mutatedCurrentImage = currentImage.mutate();
                    mutatedCurrentImage.clearColorFilter();
                    // This activity's helper is named toBitmap, not drawableToBitmap. The
                    // comparison still has both drawables rendered by the same method.
                    Bitmap currentBitmap = CardFTOwnAccountActivity.toBitmap(mutatedCurrentImage);
                    Bitmap drawandhideHereBitmap = CardFTOwnAccountActivity.toBitmap(drawandhideHereImage);

                    if (currentBitmap != null && drawandhideHereBitmap != null) {
                        if (currentBitmap.sameAs(drawandhideHereBitmap)) {
                            JSONObject cardObject = (JSONObject) payload;
                            String CardIndientifierId = cardObject.optString("CardIndientifierId");
                            String CardIndientifierType = cardObject.optString("CardIndientifierType");
                            GenericIntegrator genericIntegrator=ComposeUtils.createIntegrator();
                            String actionTypeFull=activity.getResources().getString(R.string.CARD_BALENCE_ENQUIRY);
                            activity.operation =  actionTypeFull;
                            String SessionID = SessionStore.read(activity,"SessionID");
                            Map<String, String> params = genericIntegrator.generateDefaultRequest(activity, actionTypeFull, SessionID);
                            params.put("cardId",CardIndientifierId);
                            params.put("cardIdType",CardIndientifierType);
                            params.put("cardType",activity.getIntent().getStringExtra("cardType"));
                            if (AppUtils.isNetworkAvailable(activity)) {
                                // progressHolder holds a new task that reports back to this
                                // activity.
                                activity.progressHolder= new LoadingTask();
                                activity.progressHolder.listener=activity;activity.progressHolder.context=activity;activity.progressHolder.execute( RequestParams.encode(params));
                            }else{
                                AppUtils.showToast(activity,(activity.getResources().getString(R.string.isInternetConnection)));
                            }



                            return;
                        }
                    }
                }
                ((CardDetailsBinding) activity.binding.cardView).balanceIcon.setImageResource(R.drawable.manage_eye_close);
                ((CardDetailsBinding) activity.binding.cardView).balanceText.setText(activity.getResources().getString(R.string.balance_hide_hint));
                if (activity.getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.types[2])) {
                    ((CardDetailsBinding) activity.binding.cardView).balanceIcon.setColorFilter(Color.BLACK, android.graphics.PorterDuff.Mode.SRC_IN);
                }
            }
            break;
            // Kind 6 runs the kind 1 toggle on CardFullStatementActivity. It renders with
            // toBitmap, stores the action in requestType and runs the task through loader.
            case 6: {
                CardFullStatementActivity activity=(CardFullStatementActivity)target;
                ImageView imageView = activity.binding.cardView.balanceIcon;
                int drawableResourceId = R.drawable.manage_eye_close;

                Drawable currentImage = imageView.getDrawable();
                Drawable drawandhideHereImage = ContextCompat.getDrawable(activity, drawableResourceId);

                if (currentImage != null && drawandhideHereImage != null) {
                    Drawable mutatedCurrentImage = currentImage.mutate();
                    mutatedCurrentImage.clearColorFilter();
                    Bitmap currentBitmap = CardFullStatementActivity.toBitmap(mutatedCurrentImage);
                    Bitmap drawandhideHereBitmap = CardFullStatementActivity.toBitmap(drawandhideHereImage);

                    if (currentBitmap != null && drawandhideHereBitmap != null) {
                        if (currentBitmap.sameAs(drawandhideHereBitmap)) {
                            JSONObject cardObject = (JSONObject) payload;
                            String CardIndientifierId = cardObject.optString("CardIndientifierId");
                            String CardIndientifierType = cardObject.optString("CardIndientifierType");
                            GenericIntegrator genericIntegrator=ComposeUtils.createIntegrator();
                            String actionTypeFull=activity.getResources().getString(R.string.CARD_BALENCE_ENQUIRY);
                            // requestType is set before the task starts, the same ordering as kind
                            // 1.
                            activity.requestType =  actionTypeFull;
                            String SessionID = SessionStore.read(activity,"SessionID");
                            Map<String, String> params = genericIntegrator.generateDefaultRequest(activity, actionTypeFull, SessionID);
                            params.put("cardId",CardIndientifierId);
                            params.put("cardIdType",CardIndientifierType);
                            params.put("cardType",activity.getIntent().getStringExtra("cardType"));
                            if (AppUtils.isNetworkAvailable(activity)) {
                                activity.loader= new LoadingTask();
                                activity.loader.listener=activity;activity.loader.context=activity;activity.loader.execute( RequestParams.encode(params));
                            }else{
                                AppUtils.showToast(activity,(activity.getResources().getString(R.string.isInternetConnection)));
                            }




                            return;
                        }
                    }
                }
                activity.binding.cardView.balanceIcon.setImageResource(R.drawable.manage_eye_close);
                activity.binding.cardView.balanceText.setText(activity.getResources().getString(R.string.balance_hide_hint));
                if (activity.getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.types[2])) {
                    activity.binding.cardView.balanceIcon.setColorFilter(Color.BLACK, android.graphics.PorterDuff.Mode.SRC_IN);
                }
            }
            break;
            // Kind 7 runs the kind 1 toggle on CardLoadCBSActivity, using the CardDetailsBinding
            // cast. The action name goes to pendingAction and the task to requestTask.
            case 7: {
                CardLoadCBSActivity activity=(CardLoadCBSActivity)target;
                ImageView imageView= ((CardDetailsBinding) activity.binding.cardView).balanceIcon;
                int drawableResourceId = R.drawable.manage_eye_close;

                Drawable currentImage = imageView.getDrawable();
                Drawable drawandhideHereImage = ContextCompat.getDrawable(activity, drawableResourceId);

                if (currentImage != null && drawandhideHereImage != null) {
                    Drawable mutatedCurrentImage = currentImage.mutate();
                    mutatedCurrentImage.clearColorFilter();
                    Bitmap currentBitmap = CardLoadCBSActivity.drawableToBitmap(mutatedCurrentImage);
                    Bitmap drawandhideHereBitmap = CardLoadCBSActivity.drawableToBitmap(drawandhideHereImage);

                    if (currentBitmap != null && drawandhideHereBitmap != null) {
                        if (currentBitmap.sameAs(drawandhideHereBitmap)) {
                            JSONObject cardObject = (JSONObject) payload;
                            String CardIndientifierId = cardObject.optString("CardIndientifierId");
                            String CardIndientifierType = cardObject.optString("CardIndientifierType");
                            GenericIntegrator genericIntegrator=ComposeUtils.createIntegrator();
                            String actionTypeFull=activity.getResources().getString(R.string.CARD_BALENCE_ENQUIRY);
                            activity.pendingAction =  actionTypeFull;
                            String SessionID = SessionStore.read(activity,"SessionID");
                            Map<String, String> params = genericIntegrator.generateDefaultRequest(activity, actionTypeFull, SessionID);
                            params.put("cardId",CardIndientifierId);
                            params.put("cardIdType",CardIndientifierType);
                            params.put("cardType",activity.getIntent().getStringExtra("cardType"));
                            if (AppUtils.isNetworkAvailable(activity)) {
                                // requestTask is replaced on each enquiry tap made while online.
                                activity.requestTask= new LoadingTask();
                                activity.requestTask.listener=activity;activity.requestTask.context=activity;activity.requestTask.execute( RequestParams.encode(params));
                            }else{
                                AppUtils.showToast(activity,(activity.getResources().getString(R.string.isInternetConnection)));
                            }




                            return;
                        }
                    }
                }
                ((CardDetailsBinding) activity.binding.cardView).balanceIcon.setImageResource(R.drawable.manage_eye_close);
                ((CardDetailsBinding) activity.binding.cardView).balanceText.setText(activity.getResources().getString(R.string.balance_hide_hint));
                if (activity.getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.types[2])) {
                    ((CardDetailsBinding) activity.binding.cardView).balanceIcon.setColorFilter(Color.BLACK, android.graphics.PorterDuff.Mode.SRC_IN);
                }
            }
            break;
            // Kind 8 runs the kind 1 toggle on CardLoadListActivity, reaching the icon directly
            // through binding.cardView. It uses the same pendingAction and requestTask field names
            // as kind 7.
            case 8: {
                CardLoadListActivity activity=(CardLoadListActivity)target;
                ImageView imageView = activity.binding.cardView.balanceIcon;
                int drawableResourceId = R.drawable.manage_eye_close;

                Drawable currentImage = imageView.getDrawable();
                Drawable drawandhideHereImage = ContextCompat.getDrawable(activity, drawableResourceId);

                if (currentImage != null && drawandhideHereImage != null) {
                    Drawable mutatedCurrentImage = currentImage.mutate();
                    mutatedCurrentImage.clearColorFilter();
                    Bitmap currentBitmap = CardLoadListActivity.drawableToBitmap(mutatedCurrentImage);
                    Bitmap drawandhideHereBitmap = CardLoadListActivity.drawableToBitmap(drawandhideHereImage);

                    if (currentBitmap != null && drawandhideHereBitmap != null) {
                        if (currentBitmap.sameAs(drawandhideHereBitmap)) {
                            JSONObject cardObject = (JSONObject) payload;
                            String CardIndientifierId = cardObject.optString("CardIndientifierId");
                            String CardIndientifierType = cardObject.optString("CardIndientifierType");
                            GenericIntegrator genericIntegrator=ComposeUtils.createIntegrator();
                            String actionTypeFull=activity.getResources().getString(R.string.CARD_BALENCE_ENQUIRY);
                            activity.pendingAction =  actionTypeFull;
                            String SessionID = SessionStore.read(activity,"SessionID");
                            Map<String, String> params = genericIntegrator.generateDefaultRequest(activity, actionTypeFull, SessionID);
                            params.put("cardId",CardIndientifierId);
                            params.put("cardIdType",CardIndientifierType);
                            params.put("cardType",activity.getIntent().getStringExtra("cardType"));
                            if (AppUtils.isNetworkAvailable(activity)) {
                                // The task gets this activity as listener and context before
                                // execute, as in the other balance kinds.
                                activity.requestTask= new LoadingTask();
                                activity.requestTask.listener=activity;activity.requestTask.context=activity;activity.requestTask.execute( RequestParams.encode(params));
                            }else{
                                AppUtils.showToast(activity,(activity.getResources().getString(R.string.isInternetConnection)));
                            }





                            return;
                        }
                    }
                }
                activity.binding.cardView.balanceIcon.setImageResource(R.drawable.manage_eye_close);
                activity.binding.cardView.balanceText.setText(activity.getResources().getString(R.string.balance_hide_hint));
                if (activity.getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.types[2])) {
                    activity.binding.cardView.balanceIcon.setColorFilter(Color.BLACK, android.graphics.PorterDuff.Mode.SRC_IN);
                }
            }
            break;
            // Kind 9 runs the kind 1 toggle on CardLoadMpesaActivity. The action name goes to
            // requestService and the task to loadingDialog.
            case 9: {
                CardLoadMpesaActivity activity=(CardLoadMpesaActivity)target;
                ImageView imageView = activity.binding.cardView.balanceIcon;
                int drawableResourceId = R.drawable.manage_eye_close;

                Drawable currentImage = imageView.getDrawable();
                Drawable drawandhideHereImage = ContextCompat.getDrawable(activity, drawableResourceId);

                if (currentImage != null && drawandhideHereImage != null) {
                    Drawable mutatedCurrentImage = currentImage.mutate();
                    mutatedCurrentImage.clearColorFilter();
                    Bitmap currentBitmap = CardLoadMpesaActivity.drawableToBitmap(mutatedCurrentImage);
                    Bitmap drawandhideHereBitmap = CardLoadMpesaActivity.drawableToBitmap(drawandhideHereImage);

                    if (currentBitmap != null && drawandhideHereBitmap != null) {
                        if (currentBitmap.sameAs(drawandhideHereBitmap)) {
                            JSONObject cardObject = (JSONObject) payload;
                            String CardIndientifierId = cardObject.optString("CardIndientifierId");
                            String CardIndientifierType = cardObject.optString("CardIndientifierType");
                            GenericIntegrator genericIntegrator=ComposeUtils.createIntegrator();
                            String actionTypeFull=activity.getResources().getString(R.string.CARD_BALENCE_ENQUIRY);
                            activity.requestService =  actionTypeFull;
                            String SessionID = SessionStore.read(activity, "SessionID");
                            Map<String, String> params = genericIntegrator.generateDefaultRequest(activity, actionTypeFull, SessionID);
                            params.put("cardId",CardIndientifierId);
                            params.put("cardIdType",CardIndientifierType);
                            params.put("cardType",activity.getIntent().getStringExtra("cardType"));
                            if (AppUtils.isNetworkAvailable(activity)) {
                                // loadingDialog is assigned a LoadingTask here. The field name
                                // does not change what is stored in it.
                                activity.loadingDialog= new LoadingTask();
                                activity.loadingDialog.listener=activity;activity.loadingDialog.context=activity;activity.loadingDialog.execute( RequestParams.encode(params));
                            }else{
                                AppUtils.showToast(activity,(activity.getResources().getString(R.string.isInternetConnection)));
                            }

                            return;
                        }
                    }
                }
                activity.binding.cardView.balanceIcon.setImageResource(R.drawable.manage_eye_close);
                activity.binding.cardView.balanceText.setText(activity.getResources().getString(R.string.balance_hide_hint));
                if (activity.getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.types[2])) {
                    activity.binding.cardView.balanceIcon.setColorFilter(Color.BLACK, android.graphics.PorterDuff.Mode.SRC_IN);
                }
            }
            break;
            // Kind 10 runs the kind 1 toggle on CardMiniStatementActivity. The task goes to
            // loadingDialog, and there are two differences from the other balance kinds, noted
            // below.
            case 10: {
                CardMiniStatementActivity activity=(CardMiniStatementActivity)target;
                ImageView imageView = activity.binding.cardView.balanceIcon;
                int drawableResourceId = R.drawable.manage_eye_close;

                Drawable currentImage = imageView.getDrawable();
                Drawable drawandhideHereImage = ContextCompat.getDrawable(activity, drawableResourceId);

                if (currentImage != null && drawandhideHereImage != null) {
                    Drawable mutatedCurrentImage = currentImage.mutate();
                    mutatedCurrentImage.clearColorFilter();
                    Bitmap currentBitmap = CardMiniStatementActivity.drawableToBitmap(mutatedCurrentImage);
                    Bitmap drawandhideHereBitmap = CardMiniStatementActivity.drawableToBitmap(drawandhideHereImage);

                    if (currentBitmap != null && drawandhideHereBitmap != null) {
                        if (currentBitmap.sameAs(drawandhideHereBitmap)) {
                            JSONObject cardObject = (JSONObject) payload;
                            String CardIndientifierId = cardObject.optString("CardIndientifierId");
                            String CardIndientifierType = cardObject.optString("CardIndientifierType");
                            GenericIntegrator genericIntegrator=ComposeUtils.createIntegrator();
                            String actionTypeFull=activity.getResources().getString(R.string.CARD_BALENCE_ENQUIRY);
                            // No action name is written to the activity in this kind before the
                            // request starts.
                            String SessionID = SessionStore.read(activity,"SessionID");
                            Map<String, String> params = genericIntegrator.generateDefaultRequest(activity, actionTypeFull, SessionID);
                            params.put("cardId",CardIndientifierId);
                            params.put("cardIdType",CardIndientifierType);
                            params.put("cardType",activity.getIntent().getStringExtra("cardType"));
                            if (AppUtils.isNetworkAvailable(activity)) {
                                activity.loadingDialog= new LoadingTask();
                                activity.loadingDialog.listener=activity;activity.loadingDialog.context=activity;activity.loadingDialog.execute( RequestParams.encode(params));
                            }else{
                                AppUtils.showToast(activity,(activity.getResources().getString(R.string.isInternetConnection)));
                            }



                            return;
                        }
                    }
                }
                // The hidden branch here only swaps the icon and text. No card-type check or tint
                // follows, so cardType is read only when an enquiry is sent.
                activity.binding.cardView.balanceIcon.setImageResource(R.drawable.manage_eye_close);
                activity.binding.cardView.balanceText.setText(activity.getResources().getString(R.string.balance_hide_hint));
            }
            break;
            // Kind 11 moves the single selection in a CardSelectionAdapter to the row whose holder
            // was tapped.
            case 11: {
                CardSelectionAdapter adapter=(CardSelectionAdapter)target;
                // The old position is saved first, because the next line overwrites
                // selectedPosition and the old row still has to be redrawn.
                int previousPosition = adapter.selectedPosition;
                // The payload must be the tapped row's ItemViewHolder. Its current adapter
                // position becomes the new selection.
                adapter.selectedPosition = ((ItemViewHolder) payload).getAdapterPosition();
                // Both rows are notified, so the old row redraws unselected and the new one
                // selected. For example, moving from row 2 to row 5 refreshes rows 2 and 5.
                // Tapping the selected row again notifies that one row twice.
                adapter.notifyItemChanged(previousPosition);
                adapter.notifyItemChanged(adapter.selectedPosition);
                return;
            }
            // Kind 12 runs the kind 1 toggle on CardToCardFTActivity. It uses the
            // CardDetailsBinding cast and toBitmap, stores the action in operation and runs the
            // task through progressHolder, the same field names as kind 5.
            case 12: {
                CardToCardFTActivity activity=(CardToCardFTActivity)target;
                ImageView imageView = ((CardDetailsBinding) activity.binding.cardView).balanceIcon;
                int drawableResourceId = R.drawable.manage_eye_close;

                Drawable currentImage = imageView.getDrawable();
                Drawable drawandhideHereImage = ContextCompat.getDrawable(activity, drawableResourceId);

                if (currentImage != null && drawandhideHereImage != null) {
                    Drawable mutatedCurrentImage = currentImage.mutate();
                    mutatedCurrentImage.clearColorFilter();
                    Bitmap currentBitmap = CardToCardFTActivity.toBitmap(mutatedCurrentImage);
                    Bitmap drawandhideHereBitmap = CardToCardFTActivity.toBitmap(drawandhideHereImage);

                    if (currentBitmap != null && drawandhideHereBitmap != null) {
                        if (currentBitmap.sameAs(drawandhideHereBitmap)) {
                            // Reads the card through this.payload. This is the same field the
                            // other balance kinds read as payload.
                            JSONObject cardObject = (JSONObject) this.payload;
                            String CardIndientifierId = cardObject.optString("CardIndientifierId");
                            String CardIndientifierType = cardObject.optString("CardIndientifierType");
                            GenericIntegrator genericIntegrator=ComposeUtils.createIntegrator();
                            String actionTypeFull=activity.getResources().getString(R.string.CARD_BALENCE_ENQUIRY);
                            activity.operation =  actionTypeFull;
                            String SessionID = SessionStore.read(activity,"SessionID");
                            Map<String, String> params = genericIntegrator.generateDefaultRequest(activity, actionTypeFull, SessionID);
                            params.put("cardId",CardIndientifierId);
                            params.put("cardIdType",CardIndientifierType);
                            params.put("cardType",activity.getIntent().getStringExtra("cardType"));
                            if (AppUtils.isNetworkAvailable(activity)) {
                                activity.progressHolder= new LoadingTask();
                                activity.progressHolder.listener=activity;activity.progressHolder.context=activity;activity.progressHolder.execute( RequestParams.encode(params));
                            }else{
                                AppUtils.showToast(activity,(activity.getResources().getString(R.string.isInternetConnection)));
                            }

                            return;
                        }
                    }
                }
                ((CardDetailsBinding) activity.binding.cardView).balanceIcon.setImageResource(R.drawable.manage_eye_close);
                ((CardDetailsBinding) activity.binding.cardView).balanceText.setText(activity.getResources().getString(R.string.balance_hide_hint));
                if (activity.getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.types[2])) {
                    ((CardDetailsBinding) activity.binding.cardView).balanceIcon.setColorFilter(Color.BLACK, android.graphics.PorterDuff.Mode.SRC_IN);
                }
            }
            break;
            // Kind 13 runs the kind 1 toggle on CardToCardLoadActivity, using the
            // CardDetailsBinding cast. The action name goes to requestService and the task to
            // apiTask.
            case 13: {
                CardToCardLoadActivity activity=(CardToCardLoadActivity)target;
                ImageView imageView = ((CardDetailsBinding) activity.binding.cardView).balanceIcon;
                int drawableResourceId = R.drawable.manage_eye_close;

                Drawable currentImage = imageView.getDrawable();
                Drawable drawandhideHereImage = ContextCompat.getDrawable(activity, drawableResourceId);

                if (currentImage != null && drawandhideHereImage != null) {
                    Drawable mutatedCurrentImage = currentImage.mutate();
                    mutatedCurrentImage.clearColorFilter();
                    Bitmap currentBitmap = CardToCardLoadActivity.drawableToBitmap(mutatedCurrentImage);
                    Bitmap drawandhideHereBitmap = CardToCardLoadActivity.drawableToBitmap(drawandhideHereImage);

                    if (currentBitmap != null && drawandhideHereBitmap != null) {
                        if (currentBitmap.sameAs(drawandhideHereBitmap)) {
                            JSONObject cardObject = (JSONObject) payload;
                            String CardIndientifierId = cardObject.optString("CardIndientifierId");
                            String CardIndientifierType = cardObject.optString("CardIndientifierType");
                            GenericIntegrator genericIntegrator=ComposeUtils.createIntegrator();
                            String actionTypeFull=activity.getResources().getString(R.string.CARD_BALENCE_ENQUIRY);
                            activity.requestService =  actionTypeFull;
                            String SessionID = SessionStore.read(activity,"SessionID");
                            Map<String, String> params = genericIntegrator.generateDefaultRequest(activity, actionTypeFull, SessionID);
                            params.put("cardId",CardIndientifierId);
                            params.put("cardIdType",CardIndientifierType);
                            params.put("cardType",activity.getIntent().getStringExtra("cardType"));
                            if (AppUtils.isNetworkAvailable(activity)) {
                                // apiTask holds the new task, with its listener and context set
                                // before execute.
                                activity.apiTask= new LoadingTask();
                                activity.apiTask.listener=activity;activity.apiTask.context=activity;activity.apiTask.execute( RequestParams.encode(params));
                            }else{
                                AppUtils.showToast(activity,(activity.getResources().getString(R.string.isInternetConnection)));
                            }





                            return;
                        }
                    }
                }
                ((CardDetailsBinding) activity.binding.cardView).balanceIcon.setImageResource(R.drawable.manage_eye_close);
                ((CardDetailsBinding) activity.binding.cardView).balanceText.setText(activity.getResources().getString(R.string.balance_hide_hint));
                if (activity.getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.types[2])) {
                    ((CardDetailsBinding) activity.binding.cardView).balanceIcon.setColorFilter(Color.BLACK, android.graphics.PorterDuff.Mode.SRC_IN);
                }
            }
            break;
            // Kind 14 runs the kind 1 toggle on CreditCardFullStatementActivity. The action name
            // goes to actionType and the task to loadingDialog.
            case 14: {
                CreditCardFullStatementActivity activity=(CreditCardFullStatementActivity)target;
                ImageView imageView =activity.binding.cardView.balanceIcon;
                int drawableResourceId = R.drawable.manage_eye_close;

                Drawable currentImage = imageView.getDrawable();
                Drawable drawandhideHereImage = ContextCompat.getDrawable(activity, drawableResourceId);

                if (currentImage != null && drawandhideHereImage != null) {
                    Drawable mutatedCurrentImage = currentImage.mutate();
                    mutatedCurrentImage.clearColorFilter();
                    Bitmap currentBitmap = CreditCardFullStatementActivity.drawableToBitmap(mutatedCurrentImage);
                    Bitmap drawandhideHereBitmap = CreditCardFullStatementActivity.drawableToBitmap(drawandhideHereImage);

                    if (currentBitmap != null && drawandhideHereBitmap != null) {
                        if (currentBitmap.sameAs(drawandhideHereBitmap)){
                            JSONObject cardObject = (JSONObject) payload;
                            String CardIndientifierId = cardObject.optString("CardIndientifierId");
                            String CardIndientifierType = cardObject.optString("CardIndientifierType");
                            GenericIntegrator genericIntegrator=ComposeUtils.createIntegrator();
                            String actionTypeFull=activity.getResources().getString(R.string.CARD_BALENCE_ENQUIRY);
                            // actionType is written before the task starts, so the reply handler
                            // can read it.
                            activity.actionType =  actionTypeFull;
                            String SessionID = SessionStore.read(activity,"SessionID");
                            Map<String, String> params = genericIntegrator.generateDefaultRequest(activity, actionTypeFull, SessionID);
                            params.put("cardId",CardIndientifierId);
                            params.put("cardIdType",CardIndientifierType);
                            params.put("cardType",activity.getIntent().getStringExtra("cardType"));
                            if (AppUtils.isNetworkAvailable(activity)) {
                                activity.loadingDialog= new LoadingTask();
                                activity.loadingDialog.listener=activity;activity.loadingDialog.context=activity;activity.loadingDialog.execute( RequestParams.encode(params));
                            }else{
                                AppUtils.showToast(activity,(activity.getResources().getString(R.string.isInternetConnection)));
                            }

                            return;
                        }
                    }
                }
                activity.binding.cardView.balanceIcon.setImageResource(R.drawable.manage_eye_close);
                activity.binding.cardView.balanceText.setText(activity.getResources().getString(R.string.balance_hide_hint));
                if (activity.getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.types[2])) {
                    activity.binding.cardView.balanceIcon.setColorFilter(Color.BLACK, android.graphics.PorterDuff.Mode.SRC_IN);
                }
            }
            break;
            // Kind 15 runs the kind 1 toggle on CreditCardInfoActivity. The action name goes to
            // requestType and the request runs through progressHelper.
            case 15: {
                CreditCardInfoActivity activity=(CreditCardInfoActivity)target;
                ImageView imageView =activity.binding.cardView.balanceIcon;
                int drawableResourceId = R.drawable.manage_eye_close;

                Drawable currentImage = imageView.getDrawable();
                Drawable drawandhideHereImage = ContextCompat.getDrawable(activity, drawableResourceId);

                if (currentImage != null && drawandhideHereImage != null) {
                    Drawable mutatedCurrentImage = currentImage.mutate();
                    mutatedCurrentImage.clearColorFilter();
                    Bitmap currentBitmap = CreditCardInfoActivity.drawableToBitmap(mutatedCurrentImage);
                    Bitmap drawandhideHereBitmap = CreditCardInfoActivity.drawableToBitmap(drawandhideHereImage);

                    if (currentBitmap != null && drawandhideHereBitmap != null) {
                        if (currentBitmap.sameAs(drawandhideHereBitmap)) {
                            JSONObject cardObject = (JSONObject) payload;
                            String CardIndientifierId = cardObject.optString("CardIndientifierId");
                            String CardIndientifierType = cardObject.optString("CardIndientifierType");
                            GenericIntegrator genericIntegrator=ComposeUtils.createIntegrator();
                            String actionTypeFull=activity.getResources().getString(R.string.CARD_BALENCE_ENQUIRY);
                            activity.requestType =  actionTypeFull;
                            String SessionID = SessionStore.read(activity,"SessionID");
                            Map<String, String> params = genericIntegrator.generateDefaultRequest(activity, actionTypeFull, SessionID);
                            params.put("cardId",CardIndientifierId);
                            params.put("cardIdType",CardIndientifierType);
                            params.put("cardType",activity.getIntent().getStringExtra("cardType"));
                            if (AppUtils.isNetworkAvailable(activity)) {
                                // This kind creates an AsyncRequest instead of a LoadingTask. It
                                // is wired the same way, with listener and context set before
                                // execute receives the encoded parameters.
                                activity.progressHelper= new AsyncRequest();
                                activity.progressHelper.listener=activity;activity.progressHelper.context=activity;activity.progressHelper.execute( RequestParams.encode(params));
                            }else{
                                AppUtils.showToast(activity,(activity.getResources().getString(R.string.isInternetConnection)));
                            }

                            return;
                        }
                    }
                }
                activity.binding.cardView.balanceIcon.setImageResource(R.drawable.manage_eye_close);
                activity.binding.cardView.balanceText.setText(activity.getResources().getString(R.string.balance_hide_hint));
                if (activity.getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.types[2])) {
                    activity.binding.cardView.balanceIcon.setColorFilter(Color.BLACK, android.graphics.PorterDuff.Mode.SRC_IN);
                }
            }
            break;

            // Kind 16 runs the kind 1 toggle on CreditCardViewBillFormActivity. The action name
            // goes to requestType and the task to loader.
            case 16: {
                CreditCardViewBillFormActivity activity=(CreditCardViewBillFormActivity)target;
                ImageView imageView =activity.binding.cardView.balanceIcon;
                int drawableResourceId = R.drawable.manage_eye_close;

                Drawable currentImage = imageView.getDrawable();
                Drawable drawandhideHereImage = ContextCompat.getDrawable(activity, drawableResourceId);

                if (currentImage != null && drawandhideHereImage != null) {
                    Drawable mutatedCurrentImage = currentImage.mutate();
                    mutatedCurrentImage.clearColorFilter();
                    Bitmap currentBitmap = CreditCardViewBillFormActivity.drawableToBitmap(mutatedCurrentImage);
                    Bitmap drawandhideHereBitmap = CreditCardViewBillFormActivity.drawableToBitmap(drawandhideHereImage);

                    if (currentBitmap != null && drawandhideHereBitmap != null) {
                        if (currentBitmap.sameAs(drawandhideHereBitmap)){
                            JSONObject cardObject = (JSONObject) payload;
                            String CardIndientifierId = cardObject.optString("CardIndientifierId");
                            String CardIndientifierType = cardObject.optString("CardIndientifierType");
                            GenericIntegrator genericIntegrator=ComposeUtils.createIntegrator();
                            String actionTypeFull=activity.getResources().getString(R.string.CARD_BALENCE_ENQUIRY);
                            activity.requestType =  actionTypeFull;
                            String SessionID = SessionStore.read(activity,"SessionID");
                            Map<String, String> params = genericIntegrator.generateDefaultRequest(activity, actionTypeFull, SessionID);
                            params.put("cardId",CardIndientifierId);
                            params.put("cardIdType",CardIndientifierType);
                            params.put("cardType",activity.getIntent().getStringExtra("cardType"));
                            if (AppUtils.isNetworkAvailable(activity)) {
                                // loader gets a new LoadingTask that reports to this activity.
                                activity.loader= new LoadingTask();
                                activity.loader.listener=activity;activity.loader.context=activity;activity.loader.execute( RequestParams.encode(params));
                            }else{
                                AppUtils.showToast(activity,(activity.getResources().getString(R.string.isInternetConnection)));
                            }

                            return;
                        }
                    }
                }
                activity.binding.cardView.balanceIcon.setImageResource(R.drawable.manage_eye_close);
                activity.binding.cardView.balanceText.setText(activity.getResources().getString(R.string.balance_hide_hint));
                if (activity.getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.types[2])) {
                    activity.binding.cardView.balanceIcon.setColorFilter(Color.BLACK, android.graphics.PorterDuff.Mode.SRC_IN);
                }
            }
            break;
            // Kind 17 opens the currency picker. Its target must be an OtherCardsFromCardActivity
            // and its payload the JSON array string, as showCurrencyPicker casts both.
            case 17: {
                this.showCurrencyPicker(v);
                return;
            }
            // Any unlisted kind runs the wrapped listener with the same clicked view, then
            // dismisses the Snackbar. The listener runs first, so it still sees the Snackbar on
            // screen. If the listener throws, the dismiss is never reached.
            default:
                ((View.OnClickListener) payload).onClick(v); ((Snackbar) target).dismiss();
        }

    }
}
