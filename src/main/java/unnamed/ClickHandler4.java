/*
 * Turns a row tap on one of the menu screens into the next screen or a server request, picked by
 * variant, and, in its second form, sends the near-me search once a location fix arrives. The
 * first constructor pairs a host activity with a variant, and onItemClick casts target to that
 * variant's activity class, so a mismatched pair fails with ClassCastException. Request rows build
 * a default map through GenericIntegrator. When a network is present, each hands the serialized
 * map to a new LoadingTask, stored on the screen, whose activity and host are both that screen.
 * The second constructor fixes variant 30 and takes target from SBMApp.currentActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;

import com.jalretix.chasetest.ui.Airtime.AirtimeActivity;
import com.jalretix.chasetest.ui.Airtime.AirtimeOtherActivity;
import com.jalretix.chasetest.ui.Airtime.AirtimeSelfActivity;
import com.jalretix.chasetest.ui.ApplyNow.ApplyForCardsActivity;
import com.jalretix.chasetest.ui.BillPayments.BillPayments.BillPaymentListActivity;
import com.jalretix.chasetest.ui.BillPayments.BillPaymentsActivity;
import com.jalretix.chasetest.ui.BillPayments.CreditCard.CreditCardActivity;
import com.jalretix.chasetest.ui.BillPayments.KPLC.KPLCActivity;
import com.jalretix.chasetest.ui.BillPayments.KPLC.KPLCFormActivity;
import com.jalretix.chasetest.ui.BillPayments.KRA.KRAActivity;
import com.jalretix.chasetest.ui.BillPayments.PrepaidCard.PrepaidCardActivity;
import com.jalretix.chasetest.ui.BillPayments.Water.WaterPaymentActivity;
import com.jalretix.chasetest.ui.InTheKnow.InTheKnowActivity;
import com.jalretix.chasetest.ui.InTheKnow.LocationActivity;
import com.jalretix.chasetest.ui.InTheKnow.ProductsActivity;
import com.jalretix.chasetest.ui.MPESA.MPESAActivity;
import com.jalretix.chasetest.ui.MPESA.MPesaOtherActivity;
import com.jalretix.chasetest.ui.MPESA.MPesaSelfActivity;
import com.jalretix.chasetest.ui.PayMerchant.PayMerchantActivity;
import com.jalretix.chasetest.ui.PayMerchant.PayMerchantFormActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginCreditCardListActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginDebitCardListActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginPrepaidCardListActivity;
import com.jalretix.chasetest.ui.PreLogin.ApplyforPayMerchantActivity;
import com.jalretix.chasetest.ui.PreLogin.OtherServicesActivity;
import com.jalretix.chasetest.ui.PreLogin.newui.PreloginSelfRegistrationActivityNew;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.SBMApp;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.HashMap;

/**
 * Row-tap handler that RecyclerTouchListener calls for the menu screens. The variant names the
 * host screen and the position is the row of that screen's menu, in the order the screen adds
 * its rows.
 */
public final class ClickHandler4 implements ItemClickListener {
    /**
     * Picks the host screen in onItemClick: only 4, 5, 7, 19, 21, 22, 23, 28 and 29 have a case,
     * so any other value makes a tap do nothing.
     */
    public final int variant;
    /**
     * The screen that starts the next activity or owns the request task; in the location form it
     * is used only for runOnUiThread.
     */
    public final Activity target;

    /**
     * The menu-screen form; locator and keyword stay null here.
     */
    public ClickHandler4(Activity target, int variant) {
        this.target = target;
        this.variant = variant;
    }

    /**
     * In most variants a position past the listed rows matches no branch and does nothing;
     * variants 19 and 22 instead treat every position other than 0 like row 1.
     */
    @Override
    public final void onItemClick(int position) {
        switch (variant) {
            case 5: {
                // Apply for cards: debit, prepaid, credit, in the menu's order.
                ApplyForCardsActivity activity = (ApplyForCardsActivity) target;
                // Plain navigation rows start the next screen on top of the menu, with no extras.
                if (position == 0) {
                    activity.startActivity(new Intent(activity, PostLoginDebitCardListActivity.class));
                } else if (position == 1) {
                    activity.startActivity(new Intent(activity, PostLoginPrepaidCardListActivity.class));
                } else if (position == 2) {
                    activity.startActivity(new Intent(activity, PostLoginCreditCardListActivity.class));
                }
                return;
            }
            case 23: {
                // Send to M-PESA: to self, to another number.
                MPESAActivity activity = (MPESAActivity) target;
                if (position == 0) {
                    activity.startActivity(new Intent(activity, MPesaSelfActivity.class));
                } else if (position == 1) {
                    activity.startActivity(new Intent(activity, MPesaOtherActivity.class));
                }
                return;
            }
            case 28: {
                // Pre-login other services: register for mobile banking, apply for pay merchant,
                // activate a dormant account (its note comes from the server first).
                OtherServicesActivity activity = (OtherServicesActivity) target;
                if (position == 0) {
                    activity.startActivity(new Intent(activity, PreloginSelfRegistrationActivityNew.class));
                } else if (position == 1) {
                    activity.startActivity(new Intent(activity, ApplyforPayMerchantActivity.class));
                } else if (position == 2) {
                    // The service name is stored before the request is built, so it is set even
                    // when there is no network and nothing is sent.
                    activity.pendingService = activity.getString(R.string.active_dormant_acc);
                    // Pre-login, the request passes "0" where the logged-in menus pass the stored
                    // SessionID.
                    RequestParams request = new GenericIntegrator().generateDefaultRequest(activity,
                            activity.getString(R.string.DORMANTACCOUNT_ACTIVATION_PRELOGIN_STATICDATA), "0");
                    // Without a network nothing is sent and the message goes through showMessage,
                    // where variants 7 and 29 use showAlert.
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // Each tap makes a new task and overwrites serviceTask; nothing here
                        // cancels the one it replaces.
                        activity.serviceTask = new LoadingTask();
                        activity.serviceTask.activity = activity;
                        activity.serviceTask.host = activity;
                        // The request map is serialized to a single string before it is handed to
                        // the task.
                        activity.serviceTask.execute(RequestParams.serialize(request));
                    } else {
                        AppUtils.showMessage(activity, activity.getString(R.string.isInternetConnection));
                    }
                }
                return;
            }
            // Airtime: to self (0), to another number (1).
            case 4: {
                AirtimeActivity activity = (AirtimeActivity) target;
                if (position == 0) {
                    activity.startActivity(new Intent(activity, AirtimeSelfActivity.class));
                } else if (position == 1) {
                    activity.startActivity(new Intent(activity, AirtimeOtherActivity.class));
                }
                return;
            }
            // Bill payments, seven rows: KPLC, KRA, eCitizen (a server request), the bill payment
            // list, water, credit card, prepaid card.
            case 7: {
                BillPaymentsActivity activity = (BillPaymentsActivity) target;
                if (position == 0) {
                    activity.startActivity(new Intent(activity, KPLCActivity.class));
                } else if (position == 1) {
                    activity.startActivity(new Intent(activity, KRAActivity.class));
                } else if (position == 2) {
                    // The currency list reply opens the eCitizen form in the activity's onResponse.
                    activity.serviceType = activity.getString(R.string.ecitizen);
                    // Logged in, so the stored SessionID goes with the currency request;
                    // serviceType was already set above, even if no network follows.
                    RequestParams request = new GenericIntegrator().generateDefaultRequest(activity,
                            activity.getString(R.string.ECITIZEN_PAYMENT_CURRENCY), SessionStore.getValue(activity, "SessionID"));
                    if (AppUtils.isNetworkAvailable(activity)) {
                        activity.loader = new LoadingTask();
                        activity.loader.activity = activity;
                        activity.loader.host = activity;
                        activity.loader.execute(RequestParams.serialize(request));
                    } else {
                        // Here a missing network shows an alert and no request is sent.
                        AppUtils.showAlert(activity, activity.getString(R.string.isInternetConnection));
                    }
                } else if (position == 3) {
                    activity.startActivity(new Intent(activity, BillPaymentListActivity.class));
                } else if (position == 4) {
                    activity.startActivity(new Intent(activity, WaterPaymentActivity.class));
                } else if (position == 5) {
                    activity.startActivity(new Intent(activity, CreditCardActivity.class));
                } else if (position == 6) {
                    activity.startActivity(new Intent(activity, PrepaidCardActivity.class));
                }
                return;
            }
            case 21: {
                // KPLCFormActivity picks the prepaid or postpaid request from servName.
                KPLCActivity activity = (KPLCActivity) target;
                // The intent is built before the position is checked; for any position past 1 it
                // is dropped without being started.
                Intent intent = new Intent(activity, KPLCFormActivity.class);
                if (position == 0) {
                    intent.putExtra("servName", activity.getString(R.string.kplc_prepaid));
                } else if (position == 1) {
                    intent.putExtra("servName", activity.getString(R.string.kplc_postpaid));
                } else {
                    return;
                }
                activity.startActivity(intent);
                return;
            }
            case 29: {
                PayMerchantActivity activity = (PayMerchantActivity) target;
                // Unlike the eCitizen row, nothing is stored on the activity before this request
                // is sent.
                if (position == 0) {
                    // A bank payment needs the bank list first; the reply opens the form.
                    RequestParams request = new GenericIntegrator().generateDefaultRequest(activity,
                            activity.getString(R.string.PESALINK_BANK_LIST_DROP_DOWN), SessionStore.getValue(activity, "SessionID"));
                    // Without a network the bank list is not requested and an alert is shown
                    // instead.
                    if (AppUtils.isNetworkAvailable(activity)) {
                        activity.requestTask = new LoadingTask();
                        activity.requestTask.activity = activity;
                        activity.requestTask.host = activity;
                        activity.requestTask.execute(RequestParams.serialize(request));
                    } else {
                        AppUtils.showAlert(activity, activity.getString(R.string.isInternetConnection));
                    }
                } else if (position == 1 || position == 2) {
                    // PayMerchantFormActivity shows and sends the payment type its servName names.
                    Intent intent = new Intent(activity, PayMerchantFormActivity.class);
                    // For example, position 1 sends the pay_to_paybill text as servName and
                    // position 2 the pay_to_paygoods text.
                    intent.putExtra("servName", activity.getString(position == 1 ? R.string.pay_to_paybill : R.string.pay_to_paygoods));
                    activity.startActivity(intent);
                }
                return;
            }
            case 19: {
                // In the Know: locations, then products.
                InTheKnowActivity activity = (InTheKnowActivity) target;
                // Any position but 0, even one past the two rows, opens ProductsActivity.
                activity.startActivity(new Intent(activity, position == 0 ? LocationActivity.class : ProductsActivity.class));
                return;
            }
            case 22: {
                // Locations: branches (0) or ATMs (1), once the location permissions are granted.
                LocationActivity activity = (LocationActivity) target;
                // The tapped row goes into the static permissionRequestCode before the check, so
                // it is kept even when permissions are missing and nothing is fetched here.
                LocationActivity.permissionRequestCode = position;
                if (LocationActivity.hasLocationPermissions(activity)) {
                    // Position 0 fetches "BRANCH"; every other position fetches "ATM".
                    activity.fetchLocations(position == 0 ? "BRANCH" : "ATM");
                }
                return;
            }
        }
    }

    // prelogin: the near-me search's location callback (NearMeLocator.responseHandler)
    public NearMeLocator locator;
    /**
     * The service code of the near-me search, sent as serviceCode and passed to fetchNearMeData.
     */
    public String keyword;

    public ClickHandler4(NearMeLocator locator, String keyword) {
        // Whichever activity SBMApp records as current at construction; its UI thread later runs
        // the result.
        this.target = SBMApp.currentActivity;
        // Variant 30 has no case in onItemClick, so this form never handles row taps.
        this.variant = 30;
        this.locator = locator;
        this.keyword = keyword;
    }

    /** A fix from one of the location listeners. */
    public final void deliverLocation(Location location) {
        // Only forwards the fix; the move to the UI thread happens in onLocationResult.
        onLocationResult(location);
    }

    /** The position found (null when none): the search for keyword goes out with it. */
    public final void onLocationResult(Location location) {
        // The dialog change and the fetch are posted to target's UI thread because they touch
        // views.
        target.runOnUiThread(() -> {
            // The static progress dialog is closed whether or not a fix came.
            NearMeLocator.progressDialog.dismiss();
            // A fresh static map replaces the previous search's parameters, so no old coordinates
            // carry over.
            NearMeLocator.requestParams = new HashMap();
            NearMeLocator.requestParams.put("serviceCode", keyword);
            // With no fix only serviceCode is sent, and the static latitude and longitude keep
            // their previous values.
            if (location != null) {
                // Coordinates go out as decimal strings, e.g. a latitude of -1.28 becomes "-1.28".
                NearMeLocator.requestParams.put("latitude", String.valueOf(location.getLatitude()));
                NearMeLocator.requestParams.put("longitude", String.valueOf(location.getLongitude()));
                NearMeLocator.latitude = location.getLatitude();
                NearMeLocator.longitude = location.getLongitude();
            }
            // The search starts in both cases, with the keyword and an empty second argument.
            locator.fetchNearMeData(keyword, "");
        });
    }
}
