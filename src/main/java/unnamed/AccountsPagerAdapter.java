/*
 * Feeds a ViewPager with one card page per entry of a string array, each entry being JSON object
 * text. instantiateItem inflates the card layout, styles its labels, then parses the entry at that
 * position and fills the balance, number and type labels using the keys of the account category
 * passed at construction, compared case-insensitively. The pager adds and removes pages through
 * instantiateItem and destroyItem. The inflated view itself is the page key, which
 * isViewFromObject checks by equality. No page state is saved or restored.
 */
package unnamed;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.jalretix.chasetest.ui.Accounts.AccountsActivity;
import com.jalretix.chasetest.ui.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccountsPagerAdapter extends PagerAdapter {
   public final String[] accounts;
   public final AccountsActivity activity;
   public final LayoutInflater inflater;
   public final String mAccType;

   /**
    * The accountType string decides which JSON keys instantiateItem reads; a value matching none
    * of the four categories leaves every card with only the layout's default texts.
    */
   public AccountsPagerAdapter(AccountsActivity activity, String[] accounts, String accountType) {
      this.activity = activity;
      this.accounts = accounts;
      this.mAccType = accountType;
      this.inflater = LayoutInflater.from(activity);
   }

   /**
    * The object is the view that instantiateItem returned for this position, so removing it takes
    * the whole card out of the container.
    */
   public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View)object);
   }

   public int getCount() {
      return this.accounts.length;
   }

   public Object instantiateItem(ViewGroup container, int position) {
      View v = this.inflater.inflate(R.layout.cards_slider_layout, container, false);

      final TextView balanceTitle = v.findViewById(R.id.txv_available_balance_hint);
      final TextView availableBalance = v.findViewById(R.id.txv_available_balance);
      final TextView accountNumber = v.findViewById(R.id.txv_account_number);
      final TextView accountType = v.findViewById(R.id.txv_account_type);
      final TextView bankName = v.findViewById(R.id.txv_bank_name);
      final TextView refresh = v.findViewById(R.id.txv_balance_refresh);
      final ImageView logo = v.findViewById(R.id.imv_logo);
      // Tints the logo white and gives the hint label one typeface and the four value labels
      // another, before any text is set.
      logo.setColorFilter(ContextCompat.getColor(this.activity, R.color.white));
      balanceTitle.setTypeface(AppUtils.getHintTypeface(this.activity));
      availableBalance.setTypeface(AppUtils.getValueTypeface(this.activity));
      accountNumber.setTypeface(AppUtils.getValueTypeface(this.activity));
      accountType.setTypeface(AppUtils.getValueTypeface(this.activity));
      bankName.setTypeface(AppUtils.getValueTypeface(this.activity));
      // The refresh label is hidden on every card, whatever the category.
      refresh.setVisibility(View.GONE);

      try {
         if (this.mAccType.equalsIgnoreCase("My Accounts")) {
            final JSONObject json = new JSONObject(this.accounts[position]);
            // The number is split on hyphens and only the second segment is shown, e.g.
            // "01-23456-7" shows "23456".
            final String[] accNo = json.getString("AccountNumnber").split("-");
            availableBalance.setText(json.getString("Currency") + " " + json.getString("Balance"));
            accountNumber.setText(accNo[1]);
            accountType.setText(json.getString("AccountType"));
         } else if (this.mAccType.equalsIgnoreCase("Fixed Deposit")) {
            final JSONObject json = new JSONObject(this.accounts[position]);
            final String fixedDepositAccountNumber = json.getString("FDAccount");
            // This is the only category that forces the balance and its title visible; the others
            // rely on the layout's visibility.
            availableBalance.setVisibility(View.VISIBLE);
            balanceTitle.setVisibility(View.VISIBLE);
            balanceTitle.setText(this.activity.getResources().getString(R.string.principal_amount));
            availableBalance.setText(
                    json.getString("Currency")
                            + ' ' + json.getString("FDAmount")
            );

            accountNumber.setText(fixedDepositAccountNumber);
            accountType.setText(json.getString("DepositType"));
         } else if (this.mAccType.equalsIgnoreCase("Loan Accounts")) {
            final JSONObject json = new JSONObject(this.accounts[position]);
            final String accNo = json.getString("LoanAccount");
            availableBalance.setText(json.getString("OutstandingBalance"));
            balanceTitle.setText(this.activity.getResources().getString(R.string.outstanding_balance));
            accountNumber.setText(accNo);
            accountType.setText(json.getString("LoanType"));
         } else if (this.mAccType.equalsIgnoreCase("OD Accounts")) {

             // This branch uses optString, so missing keys give empty strings instead of throwing;
             // the account number is written to the type label and the fixed text "OD Account" to
             // the number label.
             final JSONObject json = new JSONObject(this.accounts[position]);
             availableBalance.setText(
                     json.optString("Currency")
                             + ' ' + json.optString("AvailableAmount")
             );
             balanceTitle.setText(this.activity.getResources().getString(R.string.od_balance));
             accountType.setText(json.optString("AccountNumber"));
             accountNumber.setText("OD Account");
         }
      } catch (JSONException e) {
         // A malformed entry still gets its page, only without the details.
      }

      // The same view is returned so the pager later hands it back to destroyItem and
      // isViewFromObject as the page key.
      container.addView(v, 0);
      return v;
   }

   public boolean isViewFromObject(View view, Object object) {
   return view.equals(object);
   }

   public void restoreState(Parcelable state, ClassLoader loader) {
   }

   /**
    * Returning null keeps no adapter state across saves, and restoreState ignores whatever it
    * receives.
    */
   public Parcelable saveState() {
   return null;
   }
}
