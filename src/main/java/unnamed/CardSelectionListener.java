/*
 * Picks the click behaviour from the mode given at construction. Mode 0 opens the dashboard home
 * in a fresh task and mode 1 goes back. Mode 2 shows a picker of the cards in the activity's
 * cardList intent extra. Any other value validates the form fields and requests the service named
 * by ServiceNames.CARD_LOAD[0]. All state read or written belongs to the activity, its intent and
 * its binding.
 */
package unnamed;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.MoreServices.othercards.OtherCardsFromCardActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Click handlers of the other-cards-from-card screen: home, back, card picker and submit.
 */
public final class CardSelectionListener implements View.OnClickListener {

   /**
    * Set by the caller and never changed; any value other than 0, 1 and 2 falls through to the
    * submit checks.
    */
   public final int mode;
   public final OtherCardsFromCardActivity activity;

   public CardSelectionListener(OtherCardsFromCardActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      OtherCardsFromCardActivity activity = this.activity;
      switch (mode) {
         case 0:
            {
               int i = OtherCardsFromCardActivity.DEFAULT_FLAG;
               Intent intent = new Intent(activity, DashboardActivity.class);
               intent.putExtra("currentActivity", "Home");
               // NEW_TASK | CLEAR_TASK clears the back stack, so back from the
               // dashboard does not return here.
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
               activity.startActivity(intent);
               return;
            }
         case 1:
            {
               int i = OtherCardsFromCardActivity.DEFAULT_FLAG;
               activity.onBackPressed();
               return;
            }
         case 2:
            {
               int flag = OtherCardsFromCardActivity.DEFAULT_FLAG;
               OtherCardsFromCardActivity cardActivity = this.activity;
               AppUtils.hideKeyboard(cardActivity);
               AlertDialog.Builder builder = new AlertDialog.Builder(cardActivity);

               try {
                  // each entry is "id-name-label"
                  JSONArray currencyList = new JSONArray(cardActivity.getIntent().getStringExtra("cardList"));
                  // The three arrays are parallel and sized to the JSON array length: index i
                  // holds the id, name and label split from entry i.
                  String[] providerName = new String[currencyList.length()];
                  String[] providerURL = new String[currencyList.length()];
                  String[] providerID = new String[currencyList.length()];

                  for(int i = 0; i < currencyList.length(); ++i) {
                     String ca = currencyList.getString(i);
                     // Each entry has three dash-separated parts; any part after the third is
                     // dropped. A card with no alias ends in "-", whose empty last part is kept.
                     String[] split = ca.split("-", -1);
                     // For "7-Classic-Main" the split gives id "7", name "Classic" and label
                     // "Main"; an entry needs at least two dashes, since indexes 1 and 2 are read
                     // without a length check.
                     providerID[i] = split[0];
                     providerName[i] = split[1];
                     providerURL[i] = split[2];
                  }

                  // The labels are the rows given to SelectionAdapter, and DialogChoiceListener4
                  // gets the same three arrays in the same order, so each label stays tied by
                  // index to its id and name.
                  builder.setAdapter(new SelectionAdapter(cardActivity, R.layout.list_item_with_divider, R.id.text_view, providerURL, cardActivity, 8), new DialogChoiceListener4(cardActivity, providerID, providerName, providerURL, 2));
               } catch (JSONException e) {
               }

               // This TextView is built for ViewUtils2.showWithTitle: centered white 18sp text on
               // the primary color, with 10 px side padding and 20 px top and bottom padding.
               TextView myMsg = new TextView(cardActivity);
               myMsg.setText(R.string.select_from_card);
               myMsg.setBackgroundColor(cardActivity.getResources().getColor(R.color.primary));
               myMsg.setPadding(10, 20, 10, 20);
               myMsg.setGravity(Gravity.CENTER);
               String fontName = AppUtils.fontName;
               AssetManager asset = cardActivity.getAssets();
               Typeface tf = Typeface.createFromAsset(asset, "Outfit-Regular.ttf");
               myMsg.setTypeface(tf);
               myMsg.setTextColor(Color.WHITE);
               myMsg.setTextSize(18.0F);
               ViewUtils2.showWithTitle(builder, myMsg, true);
               return;
            }
         default:
            {
               int i = OtherCardsFromCardActivity.DEFAULT_FLAG;
               AppUtils.hideKeyboard(activity);
               // All four inputs must be non-empty before any other check runs; if any is empty,
               // the click's only result is the txtEmpty toast.
               if(!ViewUtils2.isEmpty((NoMenuEditText) activity.binding.fromCardInput) && !ViewUtils2.isEmpty((NoMenuEditText) activity.binding.cardNumberInput) && !ViewUtils2.isEmpty((NoMenuEditText) activity.binding.amountInput) && !ViewUtils2.isEmpty((NoMenuEditText) activity.binding.narrationInput)) {
                  // The card number is trimmed for this check; when it fails, this branch itself
                  // shows nothing more and sends no request.
                  if(AppUtils.validateNonZero(activity, ((NoMenuEditText) activity.binding.cardNumberInput).getText().toString().trim(), activity.getResources().getString(R.string.card_number_zero_validation))) {
                     // The remaining checks run in order: amount format, then decimal places, then
                     // card length. The first that fails shows its own message and ends the click.
                     if(!ComposeUtils.isValidAmount((NoMenuEditText) activity.binding.amountInput)) {
                        Toast.makeText(activity, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
                     } else if(!ComposeUtils.hasValidDecimals((NoMenuEditText) activity.binding.amountInput)) {
                        AppUtils.showError(activity, activity.getString(R.string.enter_valid_amount_decimal));
                     } else if(((NoMenuEditText) activity.binding.cardNumberInput).getText().toString().length() == 16) {
                        // Reached only when every check has passed; currentService is emptied
                        // before the request is made.
                        activity.currentService = "";
                        activity.requestService(ServiceNames.CARD_LOAD[0]);
                     } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.entervalidCardNo), Toast.LENGTH_SHORT).show();
                     }
                  }
               } else {
                  Toast.makeText(activity, activity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
               }

            }
      }
   }
}
