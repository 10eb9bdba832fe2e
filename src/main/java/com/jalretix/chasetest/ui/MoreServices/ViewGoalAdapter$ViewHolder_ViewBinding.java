/*
 * Assigns the ten TextViews of a goal row to the holder's fields, as label and value pairs for
 * goal name, goal amount, goal account, saved amount and interest. It attaches no listeners and
 * stores nothing. It writes the holder's package-private fields directly, which works only because
 * this class sits in the same package. Each lookup pairs an id with a description string naming
 * the field it fills.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import unnamed.BindingUtils;

public class ViewGoalAdapter$ViewHolder_ViewBinding implements Unbinder {
 /**
  * The holder is the adapter's inner class, reached as ViewGoalAdapter.ViewHolder; it must already
  * exist, since its fields are set in place. The view passed in is searched for every one of the
  * ten ids.
  */
 @UiThread
 public ViewGoalAdapter$ViewHolder_ViewBinding(ViewGoalAdapter.ViewHolder holder, View view) {
   holder.txvGoalName = BindingUtils.castView(BindingUtils.findRequiredView(2131297158, view, "field 'txvGoalName'"), 2131297158, "field 'txvGoalName'", TextView.class);
   holder.txvGoalNameVal = BindingUtils.castView(BindingUtils.findRequiredView(2131297159, view, "field 'txvGoalNameVal'"), 2131297159, "field 'txvGoalNameVal'", TextView.class);
   holder.txvGoalAmount = BindingUtils.castView(BindingUtils.findRequiredView(2131297156, view, "field 'txvGoalAmount'"), 2131297156, "field 'txvGoalAmount'", TextView.class);
   holder.txvGoalAmountVal = BindingUtils.castView(BindingUtils.findRequiredView(2131297157, view, "field 'txvGoalAmountVal'"), 2131297157, "field 'txvGoalAmountVal'", TextView.class);
   holder.txvGoalAccount = BindingUtils.castView(BindingUtils.findRequiredView(2131297154, view, "field 'txvGoalAccount'"), 2131297154, "field 'txvGoalAccount'", TextView.class);
   holder.txvGoalAccountVal = BindingUtils.castView(BindingUtils.findRequiredView(2131297155, view, "field 'txvGoalAccountVal'"), 2131297155, "field 'txvGoalAccountVal'", TextView.class);
   holder.txvSavedAmount = BindingUtils.castView(BindingUtils.findRequiredView(2131297226, view, "field 'txvSavedAmount'"), 2131297226, "field 'txvSavedAmount'", TextView.class);
   holder.txvSavedAmountVal = BindingUtils.castView(BindingUtils.findRequiredView(2131297227, view, "field 'txvSavedAmountVal'"), 2131297227, "field 'txvSavedAmountVal'", TextView.class);
   holder.txvInterest = BindingUtils.castView(BindingUtils.findRequiredView(2131297170, view, "field 'txvInterest'"), 2131297170, "field 'txvInterest'", TextView.class);
   holder.txvInterestVal = BindingUtils.castView(BindingUtils.findRequiredView(2131297174, view, "field 'txvInterestVal'"), 2131297174, "field 'txvInterestVal'", TextView.class);
 }
}
