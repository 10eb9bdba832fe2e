/*
 * Shows payment cards in a ViewPager, one page per JSON string in cardJsons, and fetches a card
 * balance on demand. instantiateItem inflates a card layout and styles it by the prefix of
 * CardIndientifierId. It fills the text fields only for the first three CardTypes.accessTypes, and
 * hands the eye icon to a BalanceVisibilityToggle that holds this adapter. requestCardBalance
 * sends an enquiry with the stored SessionID through a LoadingTask hosted here. onResponse then
 * dismisses that task's dialog and writes "currency amount" into balanceView and opens eyeIcon, so
 * task, balanceView and eyeIcon must all be set before a reply arrives.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardBalancePagerAdapter extends PagerAdapter implements ResponseListener {
   /**
    * One JSON object string per page, indexed by pager position. Its length is the page count, so
    * it must be non-null before the pager asks for it.
    */
   public String[] cardJsons;
   public LayoutInflater inflater;
   public FragmentActivity activity;
   /**
    * Compared case-insensitively with CardTypes.accessTypes entries in both instantiateItem and
    * onResponse, so a null value throws there.
    */
   public String accessType;
   /**
    * Written by requestCardBalance and read by onResponse to dismiss the dialog. A reply without a
    * prior request would hit a null task.
    */
   public LoadingTask task;
   /**
    * The eye icon and balance text that the next reply updates. This class never assigns them, so
    * whoever triggers a request must point them at the page being queried.
    */
   public ImageView eyeIcon;
   public TextView balanceView;

   /**
    * Returns the existing bitmap of a BitmapDrawable when it has one. Otherwise it draws the
    * drawable onto a new ARGB_8888 bitmap of its intrinsic size.
    */
   public static Bitmap drawableToBitmap(Drawable drawable) {
      if (drawable instanceof BitmapDrawable) {
         Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
         if (bitmap != null) {
            return bitmap;
         }
      }

      int width = drawable.getIntrinsicWidth();
      int height = drawable.getIntrinsicHeight();

      // Drawables without an intrinsic size, such as a plain color, report -1. A 100×100 canvas is
      // used instead because createBitmap rejects non-positive sizes.
      if (width <= 0 || height <= 0) {
         width = 100; height = 100;
      }

      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      // The bounds are set to the full canvas so the drawable fills the bitmap instead of drawing
      // at whatever bounds it already had.
      drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      drawable.draw(canvas);
      return bitmap;
   }

   @Override
   public final void onResponse(String response) {
      // The dialog is dismissed before any branch, so it closes on timeout, session expiry, error
      // and success alike.
      task.progressDialog.dismiss();
      if (!response.equalsIgnoreCase("TIMEDOUT")) {
         DropdownResultParser parser = new DropdownResultParser(response);
         String resultCode = parser.getResultStatusMessage();
         String statusCode = parser.getStatusCode();
         String message = parser.getMessage();

         try {
            // Result status "98" ends in the session dialog. It shows the server's result message,
            // or SESSION_EXPIRED when that message is empty, and the balance is not parsed.
            if (resultCode.equals("98")) {
               String resultMessage = parser.getResultMessage();
               if (resultMessage.equals("")) {
                  resultMessage = this.activity.getResources().getString(R.string.SESSION_EXPIRED);
                  AppUtils.showSessionDialog(this.activity, resultMessage);
                  return;
               }

               AppUtils.showSessionDialog(this.activity, resultMessage);
               return;
            }

            // The result message is parsed as JSON before the status is checked. If it is not
            // JSON, control jumps to the catch, which shows the raw result message, or the error
            // message when that is null.
            JSONObject jsonObjectMessage = new JSONObject(parser.getResultMessage());
            if (!statusCode.equals("00")) {
               if (statusCode.equals("01")) {
                  // Both "01" and the other non-"00" codes show the "Message" field. If that field
                  // is missing, getString throws and the catch shows the raw result message
                  // instead.
                  AppUtils.showMessage(this.activity, jsonObjectMessage.getString("Message"));
               } else if (jsonObjectMessage.getString("Message") != null) {
                  AppUtils.showMessage(this.activity, jsonObjectMessage.getString("Message"));
               } else {
                  AppUtils.showMessage(this.activity, jsonObjectMessage.getString("ResultMessage"));
               }

               return;
            }

            // The balance comes from getMessage, not the result message, and must hold an object
            // "summarybalence". For example, currency "USD" and amount "120.50" display as "USD
            // 120.50". If the object is missing, the null from opt fails on the next line and
            // falls into the catch.
            JSONObject innerMessage = new JSONObject(message);
            JSONObject summaryBalanceNest = (JSONObject) innerMessage.opt("summarybalence");
            String balanceText = summaryBalanceNest.optString("currency") + " " + summaryBalanceNest.optString("amount");
            this.balanceView.setText(balanceText);
            this.eyeIcon.setImageResource(R.drawable.manage_eye_open);

            if (this.accessType.equalsIgnoreCase(CardTypes.accessTypes[2])) {
               // -16777216 equals Color.BLACK. Only the third access type gets the black tint on
               // the opened eye.
               this.eyeIcon.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
            }
         } catch (Exception e) {
            if (parser.getResultMessage() != null) {
               AppUtils.showMessage(this.activity, parser.getResultMessage());
            } else {
               AppUtils.showMessage(this.activity, parser.getErrorMessage());
            }
         }
      } else {
         AppUtils.showMessage(this.activity, this.activity.getResources().getString(R.string.SERVER_TIMEOUT));
      }
   }

   /**
    * Sends a balance enquiry for one card, identified by cardId and cardIdType, under the current
    * SessionID. The reply comes back through onResponse.
    */
   public final void requestCardBalance(String cardId, String cardIdType) {
      GenericIntegrator generic = ComposeUtils.createIntegrator();
      RequestParams request = generic.generateDefaultRequest(this.activity, this.activity.getResources().getString(R.string.CARD_BALENCE_ENQUIRY), SessionStore.getValue(this.activity, "SessionID"));
      request.put("cardId", cardId);
      request.put("cardIdType", cardIdType);
      if (AppUtils.isNetworkAvailable(this.activity)) {
         // The task is kept in a field so onResponse can dismiss its progress dialog. Its
         // host is this adapter, which receives the reply.
         this.task = new LoadingTask();
         this.task.activity = this.activity;
         this.task.host = this;
         this.task.execute(RequestParams.serialize(request));
      } else {
         // Without a connection, no task is created and the task field keeps any earlier value.
         AppUtils.showMessage(this.activity, this.activity.getResources().getString(R.string.isInternetConnection));
      }

   }

   @Override
   public final void destroyItem(ViewGroup container, int position, Object view) {
      // Removes the view that instantiateItem added. The object passed in is that view, because
      // instantiateItem returns the view itself.
      container.removeView((View) view);
   }

   @Override
   public final int getCount() {
      return this.cardJsons.length;
   }

   @Override
   public final Object instantiateItem(ViewGroup container, int position) {
      // Each call inflates a new page from its JSON string. Styling set here is not reset, because
      // every page starts from a fresh layout.
      String[] jsons = this.cardJsons;
      int id = R.layout.manage_card_layout;
      View v = this.inflater.inflate(id, container, false);
      TextView txv_available_balance_hint = v.findViewById(R.id.txv_available_balance_hint);
      TextView txv_available_balance = v.findViewById(R.id.txv_available_balance);
      TextView txv_card_status = v.findViewById(R.id.txv_card_status);
      TextView txv_card_number = v.findViewById(R.id.txv_card_number);
      txv_card_number.setTypeface(AppUtils.getSecondaryTypeface(this.activity));
      TextView txv_card_type = v.findViewById(R.id.txv_card_type);
      TextView txv_card_name = v.findViewById(R.id.txv_card_name);
      txv_card_name.setTypeface(AppUtils.getPrimaryTypeface(this.activity));
      TextView txv_card_expiry = v.findViewById(R.id.txv_card_expiry);
      RelativeLayout rlViewBalance = v.findViewById(R.id.rlViewBalance);
      txv_available_balance_hint.setTypeface(AppUtils.getPrimaryTypeface(this.activity));
      txv_available_balance.setTypeface(AppUtils.getSecondaryTypeface(this.activity));
      txv_card_status.setTypeface(AppUtils.getSecondaryTypeface(this.activity));
      txv_card_expiry.setTypeface(AppUtils.getPrimaryTypeface(this.activity));
      txv_card_type.setTypeface(AppUtils.getSecondaryTypeface(this.activity));
      RelativeLayout rlCard = v.findViewById(R.id.rlCard);
      ImageView imv_logo = v.findViewById(R.id.imv_logo);
      ImageView iv_eye = v.findViewById(R.id.iv_eye);
      // The tags are unique per page. For example, position 2 gets "2Eye" and "2Balance".
      iv_eye.setTag(position + "Eye");
      txv_available_balance.setTag(position + "Balance");
      iv_eye.setOnClickListener(new BalanceVisibilityToggle(this, iv_eye, txv_available_balance, position));
      ImageView iv_card_type = v.findViewById(R.id.iv_card_type);
      // The balance area starts visible, and the prefix branches below hide it for some cards.
      rlViewBalance.setVisibility(View.VISIBLE);
      txv_available_balance_hint.setVisibility(View.VISIBLE);

      try {
         JSONObject productJson = new JSONObject(jsons[position]);
         String productId = productJson.optString("CardIndientifierId");
         // Prefixes 52905870 and 53240685 hide the balance, its hint and the eye. Prefixes
         // 52905870 and 53240642 switch the text to black. A card matching no prefix keeps the
         // layout's default look.
         if (productId.startsWith("52905870")) {
            txv_card_number.setTextColor(Color.BLACK);
            txv_card_expiry.setTextColor(Color.BLACK);
            txv_card_name.setTextColor(Color.BLACK);
            txv_card_type.setTextColor(Color.BLACK);
            txv_card_status.setTextColor(Color.BLACK);
            txv_available_balance.setTextColor(Color.BLACK);
            txv_available_balance_hint.setTextColor(Color.BLACK);
            rlCard.setBackground(this.activity.getResources().getDrawable(R.drawable.cs_debit_card));
            imv_logo.setBackground(this.activity.getResources().getDrawable(R.drawable.cui_black_logo_new));
            txv_available_balance.setVisibility(View.INVISIBLE);
            txv_available_balance_hint.setVisibility(View.INVISIBLE);
            iv_eye.setVisibility(View.INVISIBLE);
            iv_eye.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
         } else if (productId.startsWith("53240685")) {
            txv_available_balance.setVisibility(View.INVISIBLE);
            txv_available_balance_hint.setVisibility(View.INVISIBLE);
            iv_eye.setVisibility(View.INVISIBLE);
            rlCard.setBackground(this.activity.getResources().getDrawable(R.drawable.cui_world_debit));
            iv_card_type.setBackground(this.activity.getResources().getDrawable(R.drawable.cui_master_logo_silver));
         } else if (productId.startsWith("53240642")) {
            txv_card_number.setTextColor(Color.BLACK);
            txv_card_expiry.setTextColor(Color.BLACK);
            txv_card_name.setTextColor(Color.BLACK);
            txv_card_type.setTextColor(Color.BLACK);
            txv_card_status.setTextColor(Color.BLACK);
            txv_available_balance.setTextColor(Color.BLACK);
            txv_available_balance_hint.setTextColor(Color.BLACK);
            rlCard.setBackground(this.activity.getResources().getDrawable(R.drawable.cui_world_elite_credit));
            imv_logo.setBackground(this.activity.getResources().getDrawable(R.drawable.cui_black_logo_new));
            iv_card_type.setBackground(this.activity.getResources().getDrawable(R.drawable.cui_master_logo_silver));
         } else if (productId.startsWith("52905832")) {
            rlCard.setBackground(this.activity.getResources().getDrawable(R.drawable.cui_platinum_credit));
         }
      } catch (JSONException e) {
         // A page whose JSON does not parse throws out of instantiateItem. The second parse below
         // only logs such a failure.
         throw new RuntimeException(e);
      }

      // The card number, expiry, name, type and status are filled only for the first three access
      // types. For any other type they keep the layout text.
      if (this.accessType.equalsIgnoreCase(CardTypes.accessTypes[0]) || this.accessType.equalsIgnoreCase(CardTypes.accessTypes[2]) || this.accessType.equalsIgnoreCase(CardTypes.accessTypes[1])) {
         try {
            JSONObject productJson = new JSONObject(jsons[position]);
            txv_card_number.setText(productJson.optString("CardNumber"));
            // The expiry shows as the "exp" string followed directly by the Expiraydate value,
            // with no separator added.
            txv_card_expiry.setText(this.activity.getResources().getString(R.string.exp) + productJson.optString("Expiraydate"));
            txv_card_name.setText(productJson.optString("Name"));
            txv_card_type.setText(productJson.optString("productName"));
            txv_card_status.setText(productJson.optString("cardStatus"));
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

      // The view itself is returned as the page key, so isViewFromObject can match it with equals.
      container.addView(v, 0);
      return v;
   }

   @Override
   public final boolean isViewFromObject(View view, Object object) {
      return view.equals(object);
   }

   @Override
   public final void restoreState(Parcelable state, ClassLoader loader) {
   }

   @Override
   public final Parcelable saveState() {
      return null;
   }
}
