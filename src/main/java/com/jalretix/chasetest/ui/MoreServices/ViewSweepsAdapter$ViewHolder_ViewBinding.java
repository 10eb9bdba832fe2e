/*
 * Fills the view fields of a sweeps row holder from the row's inflated view. Each field is found
 * by a numeric id and, except for the divider view, cast to its declared widget type. Each field
 * uses the same id as in the standing-order holder binding. No beneficiary pair is bound, matching
 * the sweeps holder, which has none.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import unnamed.BindingUtils;

/**
 * Keeps neither the holder nor the view, so nothing here can reset the fields once they are set.
 */
public class ViewSweepsAdapter$ViewHolder_ViewBinding implements Unbinder {
   /**
    * Every id listed must exist in the row view passed in. The description string in each call
    * names the field being assigned, and the class argument must match that field's type.
    */
   @UiThread
   public ViewSweepsAdapter$ViewHolder_ViewBinding(ViewSweepsAdapter.ViewHolder holder, View view) {
      // Each id appears twice per statement, once for the lookup and once for the cast, so
      // changing an id means editing both.
      holder.txv_source_account = BindingUtils.castView(BindingUtils.findRequiredView(2131297351, view, "field 'txv_source_account'"), 2131297351, "field 'txv_source_account'", TextView.class);
      holder.txv_source_account_val = BindingUtils.castView(BindingUtils.findRequiredView(2131297352, view, "field 'txv_source_account_val'"), 2131297352, "field 'txv_source_account_val'", TextView.class);
      holder.txv_to_account = BindingUtils.castView(BindingUtils.findRequiredView(2131297363, view, "field 'txv_to_account'"), 2131297363, "field 'txv_to_account'", TextView.class);
      holder.txv_to_account_val = BindingUtils.castView(BindingUtils.findRequiredView(2131297364, view, "field 'txv_to_account_val'"), 2131297364, "field 'txv_to_account_val'", TextView.class);
      holder.txv_amount = BindingUtils.castView(BindingUtils.findRequiredView(2131297262, view, "field 'txv_amount'"), 2131297262, "field 'txv_amount'", TextView.class);
      holder.txv_amount_val = BindingUtils.castView(BindingUtils.findRequiredView(2131297264, view, "field 'txv_amount_val'"), 2131297264, "field 'txv_amount_val'", TextView.class);
      holder.txv_start_date = BindingUtils.castView(BindingUtils.findRequiredView(2131297354, view, "field 'txv_start_date'"), 2131297354, "field 'txv_start_date'", TextView.class);
      holder.txv_start_date_val = BindingUtils.castView(BindingUtils.findRequiredView(2131297355, view, "field 'txv_start_date_val'"), 2131297355, "field 'txv_start_date_val'", TextView.class);
      holder.txv_end_date = BindingUtils.castView(BindingUtils.findRequiredView(2131297307, view, "field 'txv_end_date'"), 2131297307, "field 'txv_end_date'", TextView.class);
      holder.txv_end_date_val = BindingUtils.castView(BindingUtils.findRequiredView(2131297308, view, "field 'txv_end_date_val'"), 2131297308, "field 'txv_end_date_val'", TextView.class);
      holder.txv_freq = BindingUtils.castView(BindingUtils.findRequiredView(2131297312, view, "field 'txv_freq'"), 2131297312, "field 'txv_freq'", TextView.class);
      holder.txv_freq_val = BindingUtils.castView(BindingUtils.findRequiredView(2131297313, view, "field 'txv_freq_val'"), 2131297313, "field 'txv_freq_val'", TextView.class);
      holder.txv_bank_name = BindingUtils.castView(BindingUtils.findRequiredView(2131297271, view, "field 'txv_bank_name'"), 2131297271, "field 'txv_bank_name'", TextView.class);
      holder.txv_bank_name_val = BindingUtils.castView(BindingUtils.findRequiredView(2131297272, view, "field 'txv_bank_name_val'"), 2131297272, "field 'txv_bank_name_val'", TextView.class);
      holder.txvOrderName = BindingUtils.castView(BindingUtils.findRequiredView(2131297216, view, "field 'txvOrderName'"), 2131297216, "field 'txvOrderName'", TextView.class);
      holder.txvOrderNameVal = BindingUtils.castView(BindingUtils.findRequiredView(2131297217, view, "field 'txvOrderNameVal'"), 2131297217, "field 'txvOrderNameVal'", TextView.class);
      holder.txvRemarks = BindingUtils.castView(BindingUtils.findRequiredView(2131297223, view, "field 'txvRemarks'"), 2131297223, "field 'txvRemarks'", TextView.class);
      holder.txvRemarksVal = BindingUtils.castView(BindingUtils.findRequiredView(2131297224, view, "field 'txvRemarksVal'"), 2131297224, "field 'txvRemarksVal'", TextView.class);
      // The bank row is bound even though the sweeps adapter always hides it, so the row layout
      // must still contain it.
      holder.llBankName = BindingUtils.castView(BindingUtils.findRequiredView(2131296722, view, "field 'llBankName'"), 2131296722, "field 'llBankName'", LinearLayout.class);
      // Bound as a plain View without a cast; the adapter hides it on every bind.
      holder.viewBankName = BindingUtils.findRequiredView(2131297385, view, "field 'viewBankName'");
   }

   /**
    * Empty: the holder's fields keep their views after unbind.
    */
   @Override
   public void unbind() {
   }
}
