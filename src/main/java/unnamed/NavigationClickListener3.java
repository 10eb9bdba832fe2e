/*
 * Handles clicks for many screens with one listener: actionType picks what a click does, and
 * activity must be of the exact class that case casts it to, or the cast throws
 * ClassCastException. Most cases start the dashboard with a "currentActivity" extra of "Home" in a
 * cleared task. The others press Back, open the system location settings, show a currency picker
 * dialog, or open a spinner date picker bounded by a fixed minimum and today. Both fields are
 * final, so one instance always performs the same action on the same activity.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.jalretix.chasetest.ui.BillPayments.KRA.KRAFormSelfActivity;
import com.jalretix.chasetest.ui.BillPayments.PrepaidCard.PrepaidCardFormOtherActivity;
import com.jalretix.chasetest.ui.BillPayments.PrepaidCard.PrepaidCardFormSelfActivity;
import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.FD.LoanDownloadAdviceActivity;
import com.jalretix.chasetest.ui.FundTransfer.Pesalink.PesaLinkDelinkActivity;
import com.jalretix.chasetest.ui.MPESA.MPesaOtherActivity;
import com.jalretix.chasetest.ui.MPESA.MPesaSelfActivity;
import com.jalretix.chasetest.ui.MoreServices.loans.LoanListActivity;
import com.jalretix.chasetest.ui.MoreServices.loans.MfukoniBoostListActivity;
import com.jalretix.chasetest.ui.MoreServices.othercards.OtherCardsFromMpesaActivity;
import com.jalretix.chasetest.ui.MoreServices.othercards.OtherCardsListActivity;
import com.jalretix.chasetest.ui.PayMerchant.PayMerchantFormActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginApplyCreditCardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginApplyDebitCardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginApplyPrePaidCardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginCreditCardFormActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginDebitCardFormActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginPrePaidCardFormActivity;
import com.jalretix.chasetest.ui.PreLogin.OtherServicesActivity;
import com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts.PreLoginCreditCardListActivity;
import com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts.PreLoginDebitCardListActivity;
import com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts.PreLoginPrepaidCardActivity;
import com.jalretix.chasetest.ui.PreLogin.PreLoginCardRegistrationActivity;
import com.jalretix.chasetest.ui.PreLogin.PreLoginOTPActivity;
import com.jalretix.chasetest.ui.PreLogin.newui.PreLoginCardRegistrationActivityNew;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.SalaryAdvance.RepaySalaryAdvanceForm;
import com.jalretix.chasetest.ui.SalaryAdvance.SalaryAdvanceEligibilityActivity;
import com.jalretix.chasetest.ui.Settings.MyProfileActivity;
import com.jalretix.chasetest.ui.Settings.NotificationSettings;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One instance is bound to one activity and one action code. The field is typed to the common base
 * class because the same listener class serves many unrelated screens, and each case casts it to
 * its own screen class.
 */
public final class NavigationClickListener3 implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick. Values 0 to 28 have their own cases. Any other value,
     * including negatives and numbers above 28, runs the default branch.
     */
    public final int actionType;
    /**
     * The screen the action runs on; it is also the context for every Intent, dialog and view the
     * cases create.
     */
    public final AppCompatActivity activity;

    /**
     * The activity comes first and the action code second, while the fields are assigned in the
     * opposite order.
     */
    public NavigationClickListener3(AppCompatActivity appCompatActivity, int i) {
        this.actionType = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        // Held as ComponentActivity so case 6 can call startActivityForResult without a cast.
        ComponentActivity componentActivity = this.activity;
        // Shared extra key; every dashboard case puts "Home" under it so the dashboard receives
        // the same value from every screen.
        String str = "currentActivity";
        switch (this.actionType) {
            case 0:
                // The cast both checks the screen type and gives a typed receiver for the new
                // Intent. A listener built with the wrong activity fails here, before anything
                // starts.
                KRAFormSelfActivity kRAFormSelfActivity = (KRAFormSelfActivity) componentActivity;
                Intent intent = new Intent(kRAFormSelfActivity, DashboardActivity.class);
                intent.putExtra(str, "Home");
                // With both flags the
                // current task is cleared and the dashboard starts as its root, so Back cannot
                // return to this form. Dropping either flag leaves the old screens on the back
                // stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The other dashboard cases (1 to 5, 7, 8, 10, 12 to 19, 26 to 28 and default)
                // repeat these four steps with only the cast class changed. A change to the extra
                // key, its value or the flags has to be made in every copy.
                kRAFormSelfActivity.startActivity(intent);
                return;
            case 1:
                LoanDownloadAdviceActivity loanDownloadAdviceActivity = (LoanDownloadAdviceActivity) componentActivity;
                Intent intent2 = new Intent(loanDownloadAdviceActivity, DashboardActivity.class);
                intent2.putExtra(str, "Home");
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                loanDownloadAdviceActivity.startActivity(intent2);
                return;
            case 2:
                LoanListActivity loanListActivity = (LoanListActivity) componentActivity;
                Intent intent3 = new Intent(loanListActivity, DashboardActivity.class);
                intent3.putExtra(str, "Home");
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                loanListActivity.startActivity(intent3);
                return;
            case 3:
                MPesaOtherActivity mPesaOtherActivity = (MPesaOtherActivity) componentActivity;
                Intent intent4 = new Intent(mPesaOtherActivity, DashboardActivity.class);
                intent4.putExtra(str, "Home");
                intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mPesaOtherActivity.startActivity(intent4);
                return;
            case 4:
                MPesaSelfActivity mPesaSelfActivity = (MPesaSelfActivity) componentActivity;
                Intent intent5 = new Intent(mPesaSelfActivity, DashboardActivity.class);
                intent5.putExtra(str, "Home");
                intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mPesaSelfActivity.startActivity(intent5);
                return;
            case 5:
                MfukoniBoostListActivity mfukoniBoostListActivity = (MfukoniBoostListActivity) componentActivity;
                Intent intent6 = new Intent(mfukoniBoostListActivity, DashboardActivity.class);
                intent6.putExtra(str, "Home");
                intent6.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mfukoniBoostListActivity.startActivity(intent6);
                return;
            case 6:
                // The dialog is read from a static field of NearMeLocator and dismissed before the
                // settings screen opens. If that field is null when this runs, the call throws
                // NullPointerException and settings never open.
                NearMeLocator.locationDialog.dismiss();
                // Request code 3 is the code the activity's onActivityResult receives when the
                // user comes back from the system location settings screen.
                componentActivity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 3);
                return;
            case 7:
                MyProfileActivity myProfileActivity = (MyProfileActivity) componentActivity;
                Intent intent7 = new Intent(myProfileActivity, DashboardActivity.class);
                intent7.putExtra(str, "Home");
                intent7.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                myProfileActivity.startActivity(intent7);
                return;
            case 8:
                NotificationSettings notificationSettings = (NotificationSettings) componentActivity;
                Intent intent8 = new Intent(notificationSettings, DashboardActivity.class);
                intent8.putExtra(str, "Home");
                intent8.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                notificationSettings.startActivity(intent8);
                return;
            case 9:
                OtherCardsFromMpesaActivity otherCardsFromMpesaActivity = (OtherCardsFromMpesaActivity) componentActivity;
                AppUtils.prepareForDialog(otherCardsFromMpesaActivity);
                AlertDialog.Builder builder = new AlertDialog.Builder(otherCardsFromMpesaActivity);
                // A malformed currency extra throws JSONException, which is swallowed; the dialog
                // is then shown with its title but without any items.
                try {
                    // The currency extra is a JSON array of strings like "ab-cd": "ab" goes to
                    // codes and "cd" to labels, the list that is shown. Only the first two
                    // dash-separated parts are used, so "a-b-c" shows "b". An entry with no dash
                    // throws ArrayIndexOutOfBoundsException, which this catch does not handle.
                    JSONArray currencies = new JSONArray(otherCardsFromMpesaActivity.getIntent().getStringExtra("currency"));
                    // Both arrays are sized from the JSON length up front, so an empty JSON array
                    // gives a dialog with an empty item list.
                    String[] labels = new String[currencies.length()];
                    String[] codes = new String[currencies.length()];
                    for (int i = 0; i < currencies.length(); i++) {
                        // split takes a regular expression, but a dash has no special meaning in
                        // one, so it splits on each literal dash. Trailing empty strings are
                        // dropped, so "ab-" yields a single part and parts[1] then throws.
                        String[] parts = currencies.getString(i).split("-");
                        codes[i] = parts[0];
                        labels[i] = parts[1];
                    }
                    // Both arrays share indexes, so position i in the shown list lines up with
                    // codes[i].
                    builder.setItems(labels, new CurrencyClickListener(otherCardsFromMpesaActivity, codes, labels, 2));
                } catch (JSONException unused) {
                }
                // Builds a custom title view: a centered, padded white label on the primary color,
                // using a font loaded from the app's assets. The single-argument setTextSize reads
                // 18.0f as scaled pixels.
                TextView textView = new TextView(otherCardsFromMpesaActivity);
                textView.setText(R.string.select_transfer_currency);
                textView.setBackgroundColor(otherCardsFromMpesaActivity.getResources().getColor(R.color.primary));
                textView.setPadding(10, 20, 10, 20);
                textView.setGravity(Gravity.CENTER);
                textView.setTypeface(Typeface.createFromAsset(otherCardsFromMpesaActivity.getAssets(), "Outfit-Regular.ttf"));
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(18.0f);
                ViewUtils2.showWithTitle(builder, textView, true);
                return;
            case 10:
                OtherCardsListActivity otherCardsListActivity = (OtherCardsListActivity) componentActivity;
                Intent intent9 = new Intent(otherCardsListActivity, DashboardActivity.class);
                intent9.putExtra(str, "Home");
                intent9.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                otherCardsListActivity.startActivity(intent9);
                return;
            case 11:
                ((OtherServicesActivity) componentActivity).onBackPressed();
                return;
            case 12:
                PayMerchantFormActivity payMerchantFormActivity = (PayMerchantFormActivity) componentActivity;
                Intent intent10 = new Intent(payMerchantFormActivity, DashboardActivity.class);
                intent10.putExtra(str, "Home");
                intent10.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                payMerchantFormActivity.startActivity(intent10);
                return;
            case 13:
                PesaLinkDelinkActivity pesaLinkDelinkActivity = (PesaLinkDelinkActivity) componentActivity;
                Intent intent11 = new Intent(pesaLinkDelinkActivity, DashboardActivity.class);
                intent11.putExtra(str, "Home");
                intent11.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                pesaLinkDelinkActivity.startActivity(intent11);
                return;
            case 14:
                PostLoginApplyCreditCardActivity postLoginApplyCreditCardActivity = (PostLoginApplyCreditCardActivity) componentActivity;
                Intent intent12 = new Intent(postLoginApplyCreditCardActivity, DashboardActivity.class);
                intent12.putExtra(str, "Home");
                intent12.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                postLoginApplyCreditCardActivity.startActivity(intent12);
                return;
            case 15:
                PostLoginApplyDebitCardActivity postLoginApplyDebitCardActivity = (PostLoginApplyDebitCardActivity) componentActivity;
                Intent intent13 = new Intent(postLoginApplyDebitCardActivity, DashboardActivity.class);
                intent13.putExtra(str, "Home");
                intent13.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                postLoginApplyDebitCardActivity.startActivity(intent13);
                return;
            case 16:
                PostLoginApplyPrePaidCardActivity postLoginApplyPrePaidCardActivity = (PostLoginApplyPrePaidCardActivity) componentActivity;
                Intent intent14 = new Intent(postLoginApplyPrePaidCardActivity, DashboardActivity.class);
                intent14.putExtra(str, "Home");
                intent14.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                postLoginApplyPrePaidCardActivity.startActivity(intent14);
                return;
            case 17:
                PostLoginCreditCardFormActivity postLoginCreditCardFormActivity = (PostLoginCreditCardFormActivity) componentActivity;
                Intent intent15 = new Intent(postLoginCreditCardFormActivity, DashboardActivity.class);
                intent15.putExtra(str, "Home");
                intent15.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                postLoginCreditCardFormActivity.startActivity(intent15);
                return;
            case 18:
                PostLoginDebitCardFormActivity postLoginDebitCardFormActivity = (PostLoginDebitCardFormActivity) componentActivity;
                Intent intent16 = new Intent(postLoginDebitCardFormActivity, DashboardActivity.class);
                intent16.putExtra(str, "Home");
                intent16.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                postLoginDebitCardFormActivity.startActivity(intent16);
                return;
            case 19:
                PostLoginPrePaidCardFormActivity postLoginPrePaidCardFormActivity = (PostLoginPrePaidCardFormActivity) componentActivity;
                Intent intent17 = new Intent(postLoginPrePaidCardFormActivity, DashboardActivity.class);
                intent17.putExtra(str, "Home");
                intent17.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                postLoginPrePaidCardFormActivity.startActivity(intent17);
                return;
            case 20:
                // Today's date is read at click time, so each opening of the picker starts from
                // the current day and uses it as the upper bound.
                Calendar today = Calendar.getInstance();
                PreLoginCardRegistrationActivity preLoginCardRegistrationActivity = (PreLoginCardRegistrationActivity) componentActivity;
                // The fresh Calendar is stored on the activity and all three are read from it, so year,
                // month and day come from one instant. The month is zero-based, which matches the
                // GregorianCalendar constructor below.
                preLoginCardRegistrationActivity.calendar = today;
                int year = today.get(Calendar.YEAR);
                int month = preLoginCardRegistrationActivity.calendar.get(Calendar.MONTH);
                int day = preLoginCardRegistrationActivity.calendar.get(Calendar.DAY_OF_MONTH);
                new GregorianCalendar(1980, 0, 1);
                GregorianCalendar minDate = new GregorianCalendar(1900, 0, 1);
                new GregorianCalendar(2100, 0, 1);
                // The callback that receives the picked date is an ActionDispatcher built from
                // this listener with code 5; case 21 uses a MultiActionHandler with code 3
                // instead.
                ActionDispatcher actionDispatcher = new ActionDispatcher(this, 5);
                int pickerTheme = R.style.NumberPickerStyle;
                // Initial and max are two separate calendar objects holding the same value: today
                // at local midnight, since the three-argument GregorianCalendar constructor zeroes
                // the time fields.
                GregorianCalendar initialDate = new GregorianCalendar(year, month, day);
                GregorianCalendar maxDate = new GregorianCalendar(year, month, day);
                // Compares the two instants in epoch milliseconds and throws when max is not
                // strictly later than min. Because max is today's midnight and min is the fixed
                // 1900 minimum, this fires only if the device clock is set to that minimum day or
                // earlier.
                if (maxDate.getTime().getTime() <= minDate.getTime().getTime()) {
                    throw new IllegalArgumentException("Max date is not after Min date");
                }
                // The dialog receives this activity as its context, the number picker style, the
                // date callback, and then the three bounds in initial, min, max order.
                SpinnerDatePickerDialog spinnerDatePickerDialog = new SpinnerDatePickerDialog(preLoginCardRegistrationActivity, pickerTheme, actionDispatcher, initialDate, minDate, maxDate);
                spinnerDatePickerDialog.show();
                return;
            case 21:
                // Same flow as case 20, but for the other registration screen; only the activity
                // class and the date callback differ. Any change to the bounds or the check
                // belongs in both cases.
                Calendar today2 = Calendar.getInstance();
                PreLoginCardRegistrationActivityNew preLoginCardRegistrationActivityNew = (PreLoginCardRegistrationActivityNew) componentActivity;
                preLoginCardRegistrationActivityNew.calendar = today2;
                int year2 = today2.get(Calendar.YEAR);
                int month2 = preLoginCardRegistrationActivityNew.calendar.get(Calendar.MONTH);
                int day2 = preLoginCardRegistrationActivityNew.calendar.get(Calendar.DAY_OF_MONTH);
                new GregorianCalendar(1980, 0, 1);
                GregorianCalendar minDate2 = new GregorianCalendar(1900, 0, 1);
                new GregorianCalendar(2100, 0, 1);
                MultiActionHandler multiActionHandler = new MultiActionHandler(this, 3);
                int pickerTheme2 = R.style.NumberPickerStyle;
                GregorianCalendar initialDate2 = new GregorianCalendar(year2, month2, day2);
                GregorianCalendar maxDate2 = new GregorianCalendar(year2, month2, day2);
                if (maxDate2.getTime().getTime() <= minDate2.getTime().getTime()) {
                    throw new IllegalArgumentException("Max date is not after Min date");
                }
                SpinnerDatePickerDialog spinnerDatePickerDialog2 = new SpinnerDatePickerDialog(preLoginCardRegistrationActivityNew, pickerTheme2, multiActionHandler, initialDate2, minDate2, maxDate2);
                spinnerDatePickerDialog2.show();
                return;
            case 22:
                ((PreLoginCreditCardListActivity) componentActivity).onBackPressed();
                return;
            case 23:
                ((PreLoginDebitCardListActivity) componentActivity).onBackPressed();
                return;
            case 24:
                ((PreLoginOTPActivity) componentActivity).onBackPressed();
                return;
            case 25:
                ((PreLoginPrepaidCardActivity) componentActivity).onBackPressed();
                return;
            case 26:
                PrepaidCardFormOtherActivity prepaidCardFormOtherActivity = (PrepaidCardFormOtherActivity) componentActivity;
                Intent intent18 = new Intent(prepaidCardFormOtherActivity, DashboardActivity.class);
                intent18.putExtra(str, "Home");
                intent18.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                prepaidCardFormOtherActivity.startActivity(intent18);
                return;
            case 27:
                PrepaidCardFormSelfActivity prepaidCardFormSelfActivity = (PrepaidCardFormSelfActivity) componentActivity;
                Intent intent19 = new Intent(prepaidCardFormSelfActivity, DashboardActivity.class);
                intent19.putExtra(str, "Home");
                intent19.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                prepaidCardFormSelfActivity.startActivity(intent19);
                return;
            case 28:
                RepaySalaryAdvanceForm repaySalaryAdvanceForm = (RepaySalaryAdvanceForm) componentActivity;
                Intent intent20 = new Intent(repaySalaryAdvanceForm, DashboardActivity.class);
                intent20.putExtra(str, "Home");
                intent20.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                repaySalaryAdvanceForm.startActivity(intent20);
                return;
            default:
                // Any code outside 0 to 28 lands here, so a wrong actionType given to another
                // screen fails at this cast rather than being ignored.
                SalaryAdvanceEligibilityActivity salaryAdvanceEligibilityActivity = (SalaryAdvanceEligibilityActivity) componentActivity;
                Intent intent21 = new Intent(salaryAdvanceEligibilityActivity, DashboardActivity.class);
                intent21.putExtra(str, "Home");
                intent21.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                salaryAdvanceEligibilityActivity.startActivity(intent21);
                return;
        }
    }
}
