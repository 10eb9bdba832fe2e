/*
 * Acts on one click of the card-load-from-M-PESA screen, with the action fixed by the index given
 * when the listener is built. On submit it reads the form through activity.binding and runs a
 * chain of checks in which each failure ends the click with a toast or a message. When every check
 * passes, it builds a RequestParams for CARD_LOAD[0] with the session id, fills the fields from
 * the inputs and the session store, and hands the serialized JSON to a new LoadingTask kept in
 * activity.task. The other indexes only navigate.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.MoreServices.othercards.OtherCardsFromMpesaActivity;
import com.jalretix.chasetest.ui.R;

/**
 * index picks the action: 0 opens the dashboard as a new task, 1 goes back, and any other value
 * validates and submits the form.
 */
public final class OtherCardsFromMpesaClickListener implements View.OnClickListener {

    /**
     * Only 0 and 1 have their own case, so any other value, negative ones included, runs the
     * submit path.
     */
    public final int index;
    public final OtherCardsFromMpesaActivity activity;

    public OtherCardsFromMpesaClickListener(OtherCardsFromMpesaActivity activity, int index) {
        this.activity = activity;
        this.index = index;

    }

    @Override
    public void onClick(View v) {
        // Placing default first does not change matching: cases 1 and 0 are still tried before it.
        switch (index) {
            default: {
                // Checks run in order. The first failing check shows its message and ends the
                // click.
                AppUtils.hideKeyboard(activity);
                // At this step only amount and card number are required. The reason field is never
                // checked before it is sent.
                if (ViewUtils2.isEmpty(activity.binding.amountInput) || ViewUtils2.isEmpty(activity.binding.cardNumberInput)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                } else {
                    // Exactly one of the two radio buttons needs to be checked. With neither
                    // checked, the same empty-field toast is shown.
                    if (!activity.binding.ownNumberOption.isChecked() && !activity.binding.otherNumberOption.isChecked()) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    } else {
                        // The mobile number is required and validated only under the other-number
                        // option. With the own-number option, whatever is typed in that field is
                        // ignored.
                        if (activity.binding.otherNumberOption.isChecked() && ViewUtils2.isEmpty(activity.binding.mobileNumberInput)) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                        } else {
                            if (activity.binding.otherNumberOption.isChecked() && !AppUtils.isValidMobileNumber(activity.binding.mobileNumberInput.getText().toString())) {
                                Toast.makeText(activity, activity.getString(R.string.valid_mobile_number), Toast.LENGTH_SHORT).show();
                            } else {
                                // A false result from isTextBlank shows enter_valid_amount.
                                if (!ComposeUtils.isTextBlank(activity.binding.amountInput)) {
                                    Toast.makeText(activity, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
                                } else {
                                    // A false result from isTextInvalid shows
                                    // enter_valid_amount_decimal as a message rather than a toast.
                                    if (!ComposeUtils.isTextInvalid(activity.binding.amountInput)) {
                                        AppUtils.showMessage(activity, activity.getString(R.string.enter_valid_amount_decimal));
                                    } else {
                                        // When this returns false, this method shows nothing
                                        // further.
                                        Boolean cardZeroValidation = AppUtils.validateNonZero(activity, activity.binding.cardNumberInput.getText().toString().trim(), activity.getResources().getString(R.string.card_number_zero_validation));
                                        if (cardZeroValidation) {
                                            // The card number is validated trimmed, but its length
                                            // is checked untrimmed. Spaces around 16 digits
                                            // therefore fail with entervalidCardNo.
                                            if (activity.binding.cardNumberInput.getText().toString().length() == 16) {
                                                // CARD_LOAD holds a single entry, and this request
                                                // uses it as its service name.
                                                String serviceName = ServiceNames.CARD_LOAD[0];
                                                // SessionID is read from SessionStore at click time,
                                                // not when the screen opened.
                                                RequestParams params = ComposeUtils.createIntegrator().generateDefaultRequest(activity, serviceName, SessionStore.getValue(activity, "SessionID"));
                                                ComposeUtils.putTextField(activity.binding.cardNumberInput, params, "toCard");
                                                ViewUtils2.putText(activity.binding.amountInput, params, "amount");
                                                if (activity.binding.otherNumberOption.isChecked()) {
                                                    ViewUtils2.putText(activity.binding.mobileNumberInput, params, "mobileNumber");
                                                } else {
                                                    // Without the other-number option, the session's
                                                    // CMOBILE value is sent as mobileNumber.
                                                    params.put("mobileNumber", SessionStore.getValue(activity, "CMOBILE"));
                                                }
                                                ViewUtils2.putText(activity.binding.reasonInput, params, "reason");
                                                // tranType does not depend on anything in the form;
                                                // it is always element 1 of ACCOUNT_TYPE_KEYS.
                                                params.put("tranType", PaymentFieldKeys.ACCOUNT_TYPE_KEYS[1]);
                                                // cardType depends on the toolbar title text,
                                                // compared case-insensitively with
                                                // load_prepaid_card. Changing either string switches
                                                // the card type.
                                                if (((TextView)activity.binding.toolbar.title).getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.load_prepaid_card))) {
                                                    // For example, a title that equals load_prepaid_card
                                                    // apart from letter case sends element 0.
                                                    params.put("cardType", PaymentFieldKeys.PREPAID_CREDIT_KEYS[0]);
                                                } else {
                                                    // Any other title, an empty one included, sends
                                                    // element 1.
                                                    params.put("cardType", PaymentFieldKeys.PREPAID_CREDIT_KEYS[1]);
                                                }
                                                // Without a network, nothing is sent. Each click
                                                // replaces activity.task, with the activity set as
                                                // both activity and host.
                                                if (AppUtils.isNetworkAvailable(activity)) {
                                                    activity.task = new LoadingTask();
                                                    // The activity and host are set before execute, so
                                                    // the task can reach the screen once it runs.
                                                    activity.task.activity = activity;
                                                    activity.task.host = activity;
                                                    // RequestParams.serialize passes the map to
                                                    // json-simple's JSONObject.toJSONString, so the task
                                                    // receives JSON text.
                                                    activity.task.execute(RequestParams.serialize(params));
                                                } else {
                                                    AppUtils.showMessage(activity, activity.getResources().getString(R.string.isInternetConnection));
                                                }
                                            } else {
                                                Toast.makeText(activity, activity.getResources().getString(R.string.entervalidCardNo), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                // This is the back action, the same as the system back button.
                activity.onBackPressed();
                break;
            }
            case 0: {
                Intent intent = new Intent(activity, DashboardActivity.class);
                // The dashboard is always opened with currentActivity set to Home.
                intent.putExtra("currentActivity", "Home");
                // CLEAR_TASK with NEW_TASK empties the back stack, so the dashboard becomes the
                // root.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Case 0 is the last label in the switch, so leaving out break here lets nothing
                // else run.
                activity.startActivity(intent);
            }
        }
    }


}
