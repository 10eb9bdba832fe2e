/*
 * Shows up to three card spending limits as RecyclerView rows, each with a slider. The constructor
 * copies the limit objects found under three keys of the given JSON into a list, tags each with a
 * transaction-type label and records its starting current value by row index. onCreateViewHolder
 * binds the four required child views of the row layout. onBindViewHolder formats the current and
 * maximum amounts with grouping separators, then sets the slider's range and position and attaches
 * a LimitsController that receives the adapter, the row, its currency, its JSON and its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jalretix.chasetest.ui.PostLoginCards.managecards.limits.CardLimitsActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.CustomProgressBar;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardLimitsAdapter extends RecyclerView.Adapter{
   /**
    * Formats whole amounts with thousands grouping, e.g. 25000.0 becomes "25,000"; fractions are
    * rounded away.
    */
   public final DecimalFormat amountFormat = new DecimalFormat("#,###");
   public final ArrayList items;
   public final CardLimitsActivity activity;
   public final CardLimitsActivity parentActivity;
   public boolean loaded;

   /**
    * Maps a row index to the current-limit text captured when the row was added, "0" when the
    * limit object lacks that key.
    */
   public final HashMap<Integer, String> limitValue;

   public CardLimitsAdapter(CardLimitsActivity cardLimitsActivity, JSONObject limits,
                            CardLimitsActivity activity) {
      this.items = new ArrayList();
      this.limitValue = new HashMap<Integer, String>();
      this.activity = cardLimitsActivity;
      parentActivity = activity;
      loaded = false;

      try {
         // The three blocks run in a fixed order, so row indexes follow which keys are present: if
         // only the second and third keys exist they become rows 0 and 1. Each found object gets
         // the label put into it directly, so the caller's JSON changes too.
         if (limits.has(ApiConstants.LIMIT_KEYS[3])) {
            JSONObject limit = limits.getJSONObject(ApiConstants.LIMIT_KEYS[3]);
            limit.put(ApiConstants.LIMIT_KEYS[6], ApiConstants.LIMIT_KEYS[0]);
            this.items.add(limit);
            this.limitValue.put(items.size() - 1,
                            limit.optString(ApiConstants.LIMIT_KEYS[8], "0"));
         }

         if (limits.has(ApiConstants.LIMIT_KEYS[4])) {
            JSONObject limit = limits.getJSONObject(ApiConstants.LIMIT_KEYS[4]);
            limit.put(ApiConstants.LIMIT_KEYS[6], ApiConstants.LIMIT_KEYS[1]);
            this.items.add(limit);
            this.limitValue.put(this.items.size() - 1,
                            limit.optString(ApiConstants.LIMIT_KEYS[8], "0"));
         }

         if (limits.has(ApiConstants.LIMIT_KEYS[5])) {
            JSONObject limit = limits.getJSONObject(ApiConstants.LIMIT_KEYS[5]);
            limit.put(ApiConstants.LIMIT_KEYS[6], ApiConstants.LIMIT_KEYS[2]);
            this.items.add(limit);
            this.limitValue.put(this.items.size() - 1,
                            limit.optString(ApiConstants.LIMIT_KEYS[8], "0"));
         }

      } catch (JSONException e) {
         // Parsing stops at the first failing block; rows already added stay in the list.
         e.printStackTrace();
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_limits, parent, false);
      // Each lookup sets id before it is checked, so when a child is missing, id still names that
      // view for the exception message.
      int id = R.id.seekBar;
      CustomProgressBar seekBar = (CustomProgressBar) ViewBindings.findChildViewById(view, id);
      if (seekBar != null) {
         id = R.id.tvCurrentLimit;
         TextView tvCurrentLimit = (TextView) ViewBindings.findChildViewById(view, id);
         if (tvCurrentLimit != null) {
            id = R.id.tvMaximumLimit;
            TextView tvMaximumLimit = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvMaximumLimit != null) {
               id = R.id.tvTransactionType;
               TextView tvTransactionType = (TextView) ViewBindings.findChildViewById(view, id);
               if (tvTransactionType != null) {
                  ViewBindingHolder binding = new ViewBindingHolder((LinearLayout) view, seekBar, tvCurrentLimit, tvMaximumLimit, tvTransactionType);
                  return new ItemViewHolder(binding);
               }
            }
         }
      }
      // Reached only when one of the four lookups returned null; the message carries the resource
      // name of the missing view.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ItemViewHolder itemViewHolder = ((ItemViewHolder)holder);
      CardLimitsActivity activity = this.activity;

      try {
         // Missing type, currency or maximum-period values fall back to entries of LIMIT_KEYS,
         // while missing current or maximum amounts become "0".
         JSONObject limits = (JSONObject)this.items.get(position);
         final String transactionType = limits.optString(ApiConstants.LIMIT_KEYS[6], ApiConstants.LIMIT_KEYS[11]);
         String currency = limits.optString(ApiConstants.LIMIT_KEYS[7], ApiConstants.LIMIT_KEYS[12]);
         String curr = limits.optString(ApiConstants.LIMIT_KEYS[8], "0");
         String max = limits.optString(ApiConstants.LIMIT_KEYS[9], "0");
         String maxDD = limits.optString(ApiConstants.LIMIT_KEYS[10], ApiConstants.LIMIT_KEYS[13]);
         NumberFormat format = amountFormat;

         // Non-numeric amount text makes parseDouble throw here, before any label is set; the
         // outer catch takes it and the row keeps whatever the holder already showed.
         String current = format.format(Double.parseDouble(curr));
         String maxAmount = format.format(Double.parseDouble(max));

         ((TextView) itemViewHolder.binding.table).setTypeface(AppUtils.getLabelTypeface(activity));
         // The holder's dialog field is the current-limit label, table the maximum label, queue
         // the slider and extra the transaction-type label.
         final TextView limit = (TextView) itemViewHolder.binding.dialog;
         final TextView maximum = (TextView) itemViewHolder.binding.table;
         final CustomProgressBar seekBar = (CustomProgressBar) itemViewHolder.binding.queue;
         limit.setTypeface(AppUtils.getLabelTypeface(activity));
         ((TextView) itemViewHolder.binding.extra).setTypeface(AppUtils.getValueTypeface(activity));
         ((TextView) itemViewHolder.binding.extra).setText(transactionType);
         // The newline puts label and amount on separate lines, e.g. "Current Limit:" then " EUR
         // 25,000" with the currency taken from the JSON.
         limit.setText("Current Limit:\n " + currency + ' ' + current);
         maximum.setText("Maximum:\n " + currency + ' ' + maxAmount);
         try{
            double currValue = Double.parseDouble(curr);
            double maxValue = Double.parseDouble(max);
         }catch (NumberFormatException e) {
            e.printStackTrace();
         }

         try {

            float maxValue = Float.parseFloat(max);
            float currValue = Float.parseFloat(curr);

            seekBar.minValue = 0.0F;
            seekBar.minValue = Math.round(0.0F) * 100.0F;
            seekBar.invalidate();
            seekBar.maxValue = maxValue;
            seekBar.invalidate();
            // Current values within 1% of the maximum snap to it; others round to the nearest
            // hundred. With a maximum of 50000 the threshold is 49500, so 49600 becomes 50000,
            // while 12345 becomes 12300 (123.45 rounds to 123).
            float tempCurrValue = maxValue*0.99f;
            if (currValue>=tempCurrValue) {
               currValue = maxValue;
            }
            else {
               currValue = Math.round(currValue/100)*100.0F;
            }
            seekBar.targetValue = currValue;
            seekBar.setValue(currValue);
            seekBar.controller = new LimitsController(this,itemViewHolder,currency,limits,position);

         }catch (NumberFormatException e) {
            e.printStackTrace();
            // If either amount fails to parse as a float, the slider gets a 0 to 1,000,000 range
            // positioned at 0 and no controller is attached.
            seekBar.minValue = 0.0F;
            seekBar.minValue = Math.round(0.0F) * 100.0F;
            seekBar.invalidate();
            seekBar.maxValue = 1000000;
            seekBar.invalidate();
            int curVal = 0;
            float maxValue = 1000000;
            float tempCurrValue = maxValue*0.99f;
            if (curVal>=tempCurrValue){
               curVal = 1000000;
            }
            else {
               curVal = Math.round(curVal/100)*100;
            }
            seekBar.targetValue = curVal;
            seekBar.setValue(curVal);
         }
      }
      catch (Exception e){
         e.printStackTrace();
      }
   }

   /**
    * Equals the number of limit keys found by the constructor, from 0 to 3.
    */
   public int getItemCount() {
      return this.items.size();
   }
}
