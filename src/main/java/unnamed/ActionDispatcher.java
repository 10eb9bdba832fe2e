/*
 * Routes click, date and fingerprint-screen callbacks to the screen held in target, with the int
 * kind choosing which screen type target is cast to and which branch runs. onItemClick and
 * onDateSet switch on kind, while onClear, onDismiss and onText always cast target to
 * SecondTimeLogin whatever kind holds. Most branches either start another activity, often with a
 * "servName" or "servType" extra, or write a field on the screen such as requestType, loadMode,
 * bankType or selectedDate and then call that screen's request method or start a LoadingTask. The
 * cast happens inside each callback, so a target that does not match the kind fails with
 * ClassCastException only when that callback fires.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jalretix.chasetest.ui.ApplyNow.ApplyNowActivity;
import com.jalretix.chasetest.ui.Dashboard.PostLoginBaseActivity;
import com.jalretix.chasetest.ui.FundTransfer.Pesalink.PesalinkActivity;
import com.jalretix.chasetest.ui.FundTransfer.Pesalink.PesalinkSettingActivity;
import com.jalretix.chasetest.ui.FundTransfer.Pesalink.SendToPhoneActivity;
import com.jalretix.chasetest.ui.InTheKnow.ProductsActivity;
import com.jalretix.chasetest.ui.MoreServices.StandingOrderActivity;
import com.jalretix.chasetest.ui.MoreServices.StandingOrderListActivity;
import com.jalretix.chasetest.ui.MoreServices.SweepsTypeListActivity;
import com.jalretix.chasetest.ui.MoreServices.othercards.OtherCardsListActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginApplyDebitCardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginCreditCardListActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginDebitCardListActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginPrepaidCardListActivity;
import com.jalretix.chasetest.ui.PreLogin.CustomerActivation.SecondTimeLogin;
import com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts.PreLoginApplyCreditCardActivity;
import com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts.PreLoginApplyPrePaidCardActivity;
import com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts.PreLoginCreditCardListActivity;
import com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts.PreLoginPrepaidCardActivity;
import com.jalretix.chasetest.ui.PreLogin.PreLoginCardRegistrationActivity;
import com.jalretix.chasetest.ui.PreLogin.ShareActivity;
import com.jalretix.chasetest.ui.PreLogin.newui.PreloginSelfRegistrationActivityNew;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.ScanAndPay.ScanAndPayQrActivity;
import com.jalretix.chasetest.ui.Settings.ActivateOnlineBankinActivity;
import com.jalretix.chasetest.ui.Settings.AddAccountActivity;
import com.jalretix.chasetest.ui.Settings.MyProfileActivity;
import com.jalretix.chasetest.ui.Settings.SettingsActivity;
import com.jalretix.chasetest.ui.Settings.TouchIDActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.security.InvalidKeyException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActionDispatcher implements ItemClickListener, DateSetListener, TextListener {
    /**
     * Selects the branch in onItemClick and onDateSet; any value not matched by a case falls to
     * the default branch, which fixes the type target must have.
     */
    public final int kind;
    /**
     * The screen or listener the callbacks act on, cast afresh on each call to the type the branch
     * expects.
     */
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Counts one failed fingerprint attempt on the login screen; calls one to three only hide the
     * keyboard and raise the count, and from the fourth call on the running scan is cancelled and
     * an alert is shown.
     */
    @Override
    public void onClear() {
        SecondTimeLogin activity = (SecondTimeLogin) target;

        AppUtils.hideKeyboard(activity);
        // Incremented before the check, so the fourth call is the first to exceed 3: counts 1, 2
        // and 3 do nothing more.
        activity.fingerprintAttempts++;
        if (activity.fingerprintAttempts > 3) {
            FingerprintController handler = activity.fingerprintCallback;
            try {
                // The signal is cancelled once and then cleared, so later calls find null and skip
                // the cancel.
                CancellationSignal signal = handler.cancellationSignal;
                if (signal != null) {
                    signal.cancel();
                    handler.cancellationSignal = null;
                }
            } catch (Exception e) {
                // cancelling a finished scan may fail; it is no longer running either way
            }
            // Exactly 4 shows the too-many-attempts alert and hides the fingerprint row; counts of
            // 5 and above take the else branch and show the generic failure alert instead.
            if (activity.fingerprintAttempts == 4) {
                AppUtils.showAlert(activity, activity.getResources().getString(R.string.fingerprint_too_many_attempt));
                activity.linFingerPrint.setVisibility(View.GONE);
            } else {
                AppUtils.showAlert(activity, activity.getResources().getString(R.string.fingerprint_authentication_failed));
            }
        }
    }

    /**
     * Marks the screen's result as OK, builds an encrypted token from the stored mobile number,
     * and sends a login request through a LoadingTask when the network is up.
     */
    @Override
    public void onDismiss() {
        SecondTimeLogin activity = (SecondTimeLogin) target;
        activity.setResult(Activity.RESULT_OK);

        // The plain message is the stored "CMOBILE" value followed by the suffix "-+0"; it is kept
        // on the activity alongside the token built from it.
        activity.savedMessage = SessionStore.getValue(activity, "CMOBILE") + "-+0";
        try {
            // If encrypt throws InvalidKeyException, only the stack trace is printed and
            // savedToken keeps whatever value it held before this call.
            activity.savedToken = AppUtils.encrypt(AppUtils.getKey(""), activity.savedMessage);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }

        AppUtils.hideKeyboard(activity);

        // Removes literal backslash-n sequences first, then real newline characters, then turns
        // escaped "\/" into "/"; for example "ab\\ncd\\/e" becomes "abcd/e".
        activity.savedToken = activity.savedToken.replace("\\n", "");
        activity.savedToken = activity.savedToken.replace("\n", "");
        activity.savedToken = activity.savedToken.replace("\\/", "/");

        try {
            // requestType is set on the activity before the task starts, so the screen holds
            // "Login" as the current request kind while the task runs.
            activity.requestType = "Login";
            AppUtils.hideKeyboard(activity);
            RequestParams requestParams = new RequestParams();
            requestParams = new GenericIntegrator().generateDefaultRequest(activity,
                    activity.getString(R.string.SERVICE_AUTH), "0");
            requestParams.put(ApiConstants.MOBILE_NUMBER, SessionStore.getValue(activity, "CMOBILE"));
            requestParams.put(ApiConstants.LOGIN_FLAG, "Y");
            // Positions 0 to 3 of LOGIN_KEYS receive the app name, the device id, the cleaned
            // token and "Y", so the array must have at least four entries or an exception is
            // swallowed by the catch below.
            String[] authFields = ApiConstants.LOGIN_KEYS;
            requestParams.put(authFields[0], "Acme Finance");
            requestParams.put(authFields[1], ResultUtils.getDeviceId(activity));
            requestParams.put(authFields[2], activity.savedToken);
            requestParams.put(authFields[3], "Y");
            // When offline no task is created, serviceTask keeps its previous value, and only the
            // connection alert is shown.
            if (AppUtils.isNetworkAvailable(activity)) {
                activity.serviceTask = new LoadingTask();
                LoadingTask task = activity.serviceTask;
                // The same activity is passed both as activity and as host of the task.
                task.activity = activity;
                task.host = activity;
                task.execute(RequestParams.serialize(requestParams));
            } else {
                AppUtils.showAlert(activity, activity.getResources().getString(R.string.isInternetConnection));
            }
        } catch (Exception e) {
            // the login request could not be built or sent; the screen stays as it is
        }
    }

    /**
     * The index is the position tapped in the list; kind picks the screen. Kinds 0, 2, 3, 4, 6, 7,
     * 9, 13 and 14 have their own cases, and any other kind is treated as the sweeps type list.
     */
    @Override
    public void onItemClick(int index) {
        switch (kind) {
            case 0:
                changeLoadItemType(index);
                break;
            case 2:
                PesalinkActivity pesalinkActivity = (PesalinkActivity) target;

                switch (index) {
                    case 0:
                        Intent scanIntent = new Intent(pesalinkActivity, ScanAndPayQrActivity.class);
                        scanIntent.putExtra("servName", pesalinkActivity.getString(R.string.pesalink_pay));
                        pesalinkActivity.startActivity(scanIntent);
                        break;

                    case 1:
                        // serviceName is set just before the check, so the "Bank_List" branch is
                        // the one taken and the request uses the bank list drop-down service with
                        // the stored session id.
                        pesalinkActivity.serviceName = "Bank_List";
                        RequestParams requestParams = new RequestParams();
                        GenericIntegrator integrator = new GenericIntegrator();

                        if (pesalinkActivity.serviceName.equals("Bank_List")) {
                            requestParams = integrator.generateDefaultRequest(pesalinkActivity, pesalinkActivity.getString(
                                    R.string.PESALINK_BANK_LIST_DROP_DOWN),
                                    SessionStore.getValue(pesalinkActivity, "SessionID"));
                        } else if (pesalinkActivity.serviceName.equals("Bank_List_Phone")) {
                            requestParams = integrator.generateDefaultRequest(pesalinkActivity, pesalinkActivity.getString(
                                    R.string.PESALINK_BANK_LIST_DROP_DOWN),
                                    SessionStore.getValue(pesalinkActivity, "SessionID"));
                        }

                        if (AppUtils.isNetworkAvailable(pesalinkActivity)) {
                            // The task is kept on the activity in requestTask, and the same
                            // activity is given as both activity and host.
                            pesalinkActivity.requestTask = new LoadingTask();
                            pesalinkActivity.requestTask.activity = pesalinkActivity;
                            pesalinkActivity.requestTask.host = pesalinkActivity;
                            pesalinkActivity.requestTask.execute(RequestParams.serialize(requestParams));
                        } else {
                            AppUtils.showAlert(pesalinkActivity, pesalinkActivity.getResources().getString(R.string.isInternetConnection));
                        }
                        break;

                    case 2:
                        Intent mobileIntent = new Intent(pesalinkActivity, SendToPhoneActivity.class);
                        mobileIntent.putExtra("servName", pesalinkActivity.getString(R.string.account_to_mobile));
                        pesalinkActivity.startActivity(mobileIntent);
                        break;

                    case 3:
                        Intent settingIntent = new Intent(pesalinkActivity, PesalinkSettingActivity.class);
                        settingIntent.putExtra("servName", pesalinkActivity.getString(R.string.pesalink_setting));
                        pesalinkActivity.startActivity(settingIntent);
                        break;
                }
                break;
            case 3:
                PostLoginBaseActivity activity = (PostLoginBaseActivity) target;

                // The drawer is closed before any menu action, including entries that only show an
                // alert or a dialog.
                activity.drawerLayout.closeDrawers();
                switch (index) {
                    case 0:
                        activity.startActivity(new Intent(activity, AddAccountActivity.class));
                        break;
                    case 1:
                        activity.startActivity(new Intent(activity, MyProfileActivity.class));
                        break;
                    case 2:
                        activity.startActivity(new Intent(activity, ActivateOnlineBankinActivity.class));
                        break;
                    case 3:
                        activity.startActivity(new Intent(activity, ApplyNowActivity.class));
                        break;
                    case 4:
                        // Any exception while reading the fingerprint service, such as a null
                        // manager on a device without that service, counts as no fingerprint
                        // enrolled, so the alert is shown instead of opening TouchIDActivity.
                        boolean isFpAvailable = false;
                        try {
                            FingerprintManager fingerprintManager =
                                    (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
                            if (fingerprintManager.hasEnrolledFingerprints()) {
                                isFpAvailable = true;
                            }
                        } catch (Exception e) {
                            isFpAvailable = false;
                        }

                        if (isFpAvailable) {
                            activity.startActivity(new Intent(activity, TouchIDActivity.class));
                        } else {
                            AppUtils.showAlert(activity, "Fingerprint is not registered in device. Please register on your device settings.");
                        }
                        break;
                    case 5:
                        try {
                            // The stored dashboard list is parsed here; a value that is not a JSON
                            // array ends this branch silently in the outer catch.
                            String dashboard_array = SessionStore.getValue(activity, "DashboardArray");

                            JSONArray dashboardJsonArray = new JSONArray(dashboard_array);
                            JSONObject object;

                            // Exactly one account shows the no-multiple-accounts toast; an empty
                            // array goes to the else branch and ends with the no-dormant toast,
                            // since both lists stay empty.
                            if (dashboardJsonArray.length() == 1) {
                                Toast.makeText(activity, activity.getString(R.string.no_multiple_account), Toast.LENGTH_SHORT).show();
                            } else {
                                JSONArray activeCasaJsonArray = new JSONArray();
                                JSONArray dormantCasaJsonArray = new JSONArray();
                                try {
                                    // Accounts are split by AccountStatus, compared without case;
                                    // other statuses go to neither list. For [Active, Dormant,
                                    // Closed] the lists end with one entry each. A JSON error
                                    // stops the loop, keeping the accounts sorted so far.
                                    for (int casa_accounts_count = 0; casa_accounts_count < dashboardJsonArray.length(); casa_accounts_count++) {
                                        object = dashboardJsonArray.getJSONObject(casa_accounts_count);

                                        String account_status = object.getString("AccountStatus");
                                        if (account_status.equalsIgnoreCase("Active")) {
                                            activeCasaJsonArray.put(object);
                                        } else if (account_status.equalsIgnoreCase("Dormant")) {
                                            dormantCasaJsonArray.put(object);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // The dormant check comes first, so when both lists are empty the
                                // user sees the no-dormant message; the "Own_Account" request is
                                // sent only when at least one account of each status exists.
                                if (dormantCasaJsonArray.length() == 0) {
                                    Toast.makeText(activity, activity.getString(R.string.no_dormant_account), Toast.LENGTH_SHORT).show();
                                } else if (activeCasaJsonArray.length() == 0) {
                                    Toast.makeText(activity, activity.getString(R.string.no_active_account), Toast.LENGTH_SHORT).show();
                                } else {
                                    activity.requestType = "Own_Account";
                                    activity.sendRequest();
                                }
                            }
                        } catch (JSONException e) {
                            // the stored account list is not valid JSON; nothing to show
                        }
                        break;
                    case 6:
                        activity.requestType = "Contact_Us";
                        activity.sendRequest();
                        break;
                    case 7:
                        activity.startActivity(new Intent(activity, SettingsActivity.class));
                        break;
                    case 8:
                        activity.showLogoutDialog();
                        break;
                }
                break;
            case 4:
                PostLoginDebitCardListActivity debitCardActivity = (PostLoginDebitCardListActivity) target;

                switch (index) {
                    case 0:
                        Intent classicCardIntent = new Intent(debitCardActivity, PostLoginApplyDebitCardActivity.class);
                        classicCardIntent.putExtra("servName", debitCardActivity.getString(R.string.classicdebitcards));
                        debitCardActivity.startActivity(classicCardIntent);
                        break;
                    case 1:
                        Intent visaInfiniteCardIntent = new Intent(debitCardActivity, PostLoginApplyDebitCardActivity.class);
                        visaInfiniteCardIntent.putExtra("servName", debitCardActivity.getString(R.string.sbmvisainfinitecards));
                        debitCardActivity.startActivity(visaInfiniteCardIntent);
                        break;
                    case 2:
                        Intent unionPayCardIntent = new Intent(debitCardActivity, PostLoginApplyDebitCardActivity.class);
                        unionPayCardIntent.putExtra("servName", debitCardActivity.getString(R.string.sbm_union_debit_card));
                        debitCardActivity.startActivity(unionPayCardIntent);
                        break;
                }
                break;
            case 6:
                PreLoginCreditCardListActivity creditCardListActivity = (PreLoginCreditCardListActivity) target;
                switch (index) {
                    case 0:
                        Intent visaCreditCard = new Intent(creditCardListActivity, PreLoginApplyCreditCardActivity.class);
                        visaCreditCard.putExtra("servName", creditCardListActivity.getString(R.string.visa_gold_credit));
                        creditCardListActivity.startActivity(visaCreditCard);
                        break;

                    case 1:
                        Intent platinumCreditCard = new Intent(creditCardListActivity, PreLoginApplyCreditCardActivity.class);
                        platinumCreditCard.putExtra("servName", creditCardListActivity.getString(R.string.platinum_credit));
                        creditCardListActivity.startActivity(platinumCreditCard);
                        break;
                }
                break;
            case 7:
                // The cast to the prepaid screen sits inside index 0, so any other index does
                // nothing and never casts target.
                switch (index) {
                    case 0:
                        PreLoginPrepaidCardActivity prepaidCardActivity = (PreLoginPrepaidCardActivity) target;
                        Intent applyPrepaidCard = new Intent(prepaidCardActivity, PreLoginApplyPrePaidCardActivity.class);
                        prepaidCardActivity.startActivity(applyPrepaidCard);
                        break;
                }
                break;
            case 9:
                ProductsActivity productsActivity = (ProductsActivity) target;

                switch (index) {
                    case 0:
                        productsActivity.startActivity(new Intent(productsActivity, PostLoginDebitCardListActivity.class));
                        break;

                    case 1:
                        productsActivity.startActivity(new Intent(productsActivity, PostLoginCreditCardListActivity.class));
                        break;

                    case 2:
                        productsActivity.startActivity(new Intent(productsActivity, PostLoginPrepaidCardListActivity.class));
                        break;
                }
                break;
            case 13:
                ShareActivity shareActivity = (ShareActivity) target;
                switch (index) {
                    case 0:
                        // Builds a plain-text share intent with an empty subject and wraps it in a
                        // chooser, so the user picks the receiving app each time.
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                        shareIntent.putExtra(Intent.EXTRA_TEXT,
                                "Checkout the new Acme Finance application\n\nhttps://play.google.com/store/apps/details?id=com.jalretix.chasetest.ui");
                        shareActivity.startActivity(Intent.createChooser(shareIntent, "Share via"));
                        break;

                    case 1:
                        // The facebook and twitter entries pass an empty URL and only a title to
                        // openWebview; the website and info entries pass fixed addresses.
                        ShareActivity.openWebview(shareActivity, "", shareActivity.getString(R.string.liks_us_fb));
                        break;

                    case 2:
                        ShareActivity.openWebview(shareActivity, "", shareActivity.getString(R.string.follow_twitter));
                        break;

                    case 3:
                        ShareActivity.openWebview(shareActivity, "https://www.acme-finance.example/", shareActivity.getString(R.string.view_website));
                        break;

                    case 4:
                        ShareActivity.openWebview(shareActivity, "https://www.acme-finance.example/terms-and-conditions", shareActivity.getString(R.string.view_info));
                        break;
                }
                break;
            case 14:
                StandingOrderListActivity listActivity = (StandingOrderListActivity) target;
                switch (index) {
                    case 0:
                        // All three entries open the same standing-order screen and differ only in
                        // the "servType" extra: "ADD", "VIEW" or "DELETE".
                        listActivity.startActivity(new
                                Intent(listActivity, StandingOrderActivity.class)
                                .putExtra("servType", "ADD"));
                        break;
                    case 1:
                        listActivity.startActivity(new
                                Intent(listActivity, StandingOrderActivity.class)
                                .putExtra("servType", "VIEW"));
                        break;

                    case 2:
                        listActivity.startActivity(new
                                Intent(listActivity, StandingOrderActivity.class)
                                .putExtra("servType", "DELETE"));
                        break;
                }
                break;
            // Reached for any kind without its own case; the three entries store a different
            // string resource in bankType and then call sendSweepRequest.
            default:
                SweepsTypeListActivity sweepsTypeListActivity = (SweepsTypeListActivity) target;
                switch (index) {
                    case 0:
                        sweepsTypeListActivity.bankType = sweepsTypeListActivity.getString(R.string.own);
                        sweepsTypeListActivity.sendSweepRequest();

                        break;

                    case 1:
                        sweepsTypeListActivity.bankType = sweepsTypeListActivity.getString(R.string.same_bank);
                        sweepsTypeListActivity.sendSweepRequest();
                        break;

                    case 2:
                        sweepsTypeListActivity.bankType = sweepsTypeListActivity.getString(R.string.other);
                        sweepsTypeListActivity.sendSweepRequest();
                        break;
                }
                break;
        }
    }

    /**
     * Shows the given text as a short toast on the login screen, whatever kind this dispatcher
     * holds.
     */
    @Override
    public void onText(CharSequence text) {
        String message = text.toString();
        SecondTimeLogin secondTimeLogin = (SecondTimeLogin) target;
        Toast.makeText(secondTimeLogin, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles kind 0: stores the chosen load source on the other-cards screen, then requests a
     * list. Indexes 0 and 1 both request the currency list and differ only in loadMode; index 2
     * requests the card list view, and any other index does nothing.
     */
    private void changeLoadItemType(int index) {
        OtherCardsListActivity activity = (OtherCardsListActivity) target;

        switch (index) {
            case 0:
                activity.loadMode = activity.getResources().getString(R.string.csLoadfromCBS);
                activity.requestCardList(activity.getResources().getString(R.string.CARD_CURRENCY_LIST));
                break;

            case 1:
                activity.loadMode = activity.getResources().getString(R.string.csLoadfromMpesa);
                activity.requestCardList(activity.getResources().getString(R.string.CARD_CURRENCY_LIST));
                break;
            case 2:
                activity.loadMode = activity.getResources().getString(R.string.csLoadFromCard);
                activity.requestCardList(activity.getResources().getString(R.string.CARD_LIST_VIEW));
                break;
        }
    }

    /**
     * Formats the picked date for one of two registration screens: kind 5 goes through
     * NavigationClickListener3 to the card registration screen, any other kind through
     * PreloginClickListener to the self-registration screen. The code adds 1 to month, so month is
     * zero-based.
     */
    @Override
    public void onDateSet(int year, int month, int dayOfMonth) {
        switch (kind) {
            case 5:
                NavigationClickListener3 listener3 = (NavigationClickListener3) target;
                Calendar futureDate = new GregorianCalendar(year, month, dayOfMonth);

                int monthValue = 9;

                String day_selected = dayOfMonth < 10 ? ComposeUtils.appendInt(dayOfMonth, "0") : String.valueOf(dayOfMonth);
                // Months below 9 get a leading "0": month 2 gives "03", month 8 gives "09", month
                // 9 gives "10" and month 11 gives "12".
                String month_selected = month < monthValue ? "0" + (month + 1) : String.valueOf(month + 1);

                // The registration screen is reached through the listener's activity field, not
                // through target directly.
                PreLoginCardRegistrationActivity registrationActivity = (PreLoginCardRegistrationActivity) listener3.activity;
                registrationActivity.selectedDate = ConcatUtils.concat(day_selected, "/",
                        month_selected, "/", year);

                // Besides the day/month/year text, this screen also keeps the date as
                // year-month-day, for example "1990-03-" followed by the day text.
                registrationActivity.pendingText = year + "-" + month_selected + "-" + day_selected;

                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

                registrationActivity.binding.dob.setText(registrationActivity.selectedDate);
                break;

            default:
                // Same month padding as the kind 5 branch, but only the day/month/year form is
                // stored and no year-first copy is kept.
                PreloginClickListener listener2 = (PreloginClickListener) target;
                Calendar futureDate2 = new GregorianCalendar(year, month, dayOfMonth);

                int monthValue2 = 9;

                String day_selected2 = dayOfMonth < 10 ? ComposeUtils.appendInt(dayOfMonth, "0") : String.valueOf(dayOfMonth);
                String month_selected2 = month < monthValue2 ? "0" + (month + 1) : String.valueOf(month + 1);

                PreloginSelfRegistrationActivityNew activity = listener2.activity;
                activity.selectedDate = ConcatUtils.concat(day_selected2, "/",
                        month_selected2, "/", year);

                SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

                // The formatted date is written into the screen's addressField view.
                activity.addressField.setText(activity.selectedDate);
                break;
        }
    }
}
