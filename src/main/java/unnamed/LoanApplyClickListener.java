/*
 * Acts as the click handler for several controls of one MBoostApplyNewActivity, with index
 * choosing the action: 0 restarts at the dashboard, 1 and 4 go back, 2 and 3 open pickers for
 * month options and accounts, and any other value validates the form and sends the request. The
 * pickers pass the chosen item to separate listener classes. The send path stores its LoadingTask
 * on the activity as progressDialog before running it.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.MoreServices.loans.MBoostApplyNewActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoanApplyClickListener implements View.OnClickListener {

  public final int index;

  public final MBoostApplyNewActivity activity;

  @Override
  public void onClick(View view) {
    switch (index) {
      case 0:
        {
          Intent intent = new Intent(activity, DashboardActivity.class);
          intent.putExtra("currentActivity", "Home");
          // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so Back
          // from the dashboard cannot return to this screen.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          activity.startActivity(intent);
          break;
        }
      case 1:
        {
          activity.onBackPressed();
          break;
        }
      case 2:
        {
          AppUtils.hideKeyboard(activity);
          AlertDialog.Builder dialog = new AlertDialog.Builder(activity);

          try {
            // Each option must read code-description. For example, "3-Three months" yields code
            // "3" and label "Three months", and any text after a second hyphen is dropped. An
            // option with no hyphen throws ArrayIndexOutOfBoundsException, which the JSONException
            // catch does not stop.
            JSONArray options = new JSONArray(MBoostApplyNewActivity.getMonthOptions());
            String[] respCodes = new String[options.length()];
            String[] descriptions = new String[options.length()];

            for (int i = 0; i < options.length(); i++) {
              String[] splitData = options.getString(i).split("-");
              respCodes[i] = splitData[0];
              descriptions[i] = splitData[1];
            }

            dialog
                .setItems(
                    descriptions,
                    new OptionPickerListener(
                        activity, respCodes, descriptions, 27));
          } catch (JSONException e) {
          }

          // If the options are not valid JSON, the error is swallowed and the dialog still opens
          // with this title but with no items.
          TextView transparentTitleTextView = new TextView(activity);
          transparentTitleTextView.setText(R.string.select_duration);
          transparentTitleTextView.setBackgroundColor(
              activity.getResources().getColor(R.color.primary));
          transparentTitleTextView.setPadding(10, 20, 10, 20);
          transparentTitleTextView.setGravity(Gravity.CENTER);
          String fontPath = AppUtils.fontName;
          transparentTitleTextView.setTypeface(
              Typeface.createFromAsset(activity.getAssets(), "Outfit-Regular.ttf"));
          transparentTitleTextView.setTextColor(Color.WHITE);
          transparentTitleTextView.setTextSize(18.0F);
          ViewUtils2.showDialog(dialog, transparentTitleTextView, true);
        }
        break;
      case 3:
        {
          AppUtils.hideKeyboard(activity);
          AlertDialog.Builder dialog = new AlertDialog.Builder(activity);

          try {
            // Each DashboardArray object needs Balance and AccountNumnber, or getString throws
            // JSONException and the dialog opens without a list. Currency, AccountType and
            // AccountHolderName fall back to empty strings.
            JSONArray accountArray =
                new JSONArray(SessionStore.getSessionValue(activity, "DashboardArray"));
            String[] accounts = new String[accountArray.length()];

            for (int i = 0; i < accountArray.length(); i++) {
              JSONObject account = accountArray.getJSONObject(i);
              String balance =
                  account.optString("Currency")
                      + " "
                      + account.getString("Balance");
              String accountType = account.optString("AccountType");
              String accountHolderName = account.optString("AccountHolderName");
              // Only the second hyphen-separated part of the number is shown, so "01-12345-X"
              // displays 12345, followed by balance, type and holder name on their own lines. A
              // number with no hyphen throws ArrayIndexOutOfBoundsException.
              accounts[i] =
                  account
                          .getString("AccountNumnber")
                          .split("-")[1]
                      + "\n"
                      + balance
                      + "\n"
                      + accountType
                      + "\n"
                      + accountHolderName;
            }

            // The account listener is given the parsed JSON array itself, not the display strings
            // built above.
            dialog
                .setAdapter(
                    new SelectionAdapter(
                        activity,
                        R.layout.list_item_with_divider,
                        R.id.text_view,
                        accounts,
                        activity,
                        5),
                    new AccountPickerListener(activity, accountArray, 28));
          } catch (JSONException e) {
          }

          TextView transparentTitleTextView = new TextView(activity);
          transparentTitleTextView.setText(R.string.select_disburse_account);
          transparentTitleTextView.setBackgroundColor(
              activity.getResources().getColor(R.color.primary));
          transparentTitleTextView.setPadding(10, 20, 10, 20);
          transparentTitleTextView.setGravity(Gravity.CENTER);
          String fontPath = AppUtils.fontName;
          transparentTitleTextView.setTypeface(
              Typeface.createFromAsset(activity.getAssets(), "Outfit-Regular.ttf"));
          transparentTitleTextView.setTextColor(Color.WHITE);
          transparentTitleTextView.setTextSize(18.0F);
          ViewUtils2.showDialog(dialog, transparentTitleTextView, true);
        }
        break;
      case 4:
        {
          activity.onBackPressed();
          break;
        }
      default:
        {
          MBoostApplyNewActivity activity = this.activity;
          AppUtils.hideKeyboard(activity);
          // All three fields must be non-blank before any number is parsed; otherwise only the
          // txtEmpty toast appears.
          if (!ViewUtils2.isTextBlank((NoMenuEditText) activity.binding.edtComment)
              && !ViewUtils2.isTextBlank((NoMenuEditText) activity.binding.edtSourceAccount)
              && !ViewUtils2.isTextBlank((NoMenuEditText) activity.binding.edtAmount)) {
            // An empty eligibleAmount skips the limit check. For example, an amount of 5000
            // against an eligibleAmount of 3000 shows the_amount_you_entered_kes with #AMT#
            // replaced by 5000 and #ELAMT# by 3000, and nothing is sent. Non-numeric text in
            // either value throws NumberFormatException, which is not caught here.
            if (!activity.eligibleAmount.isEmpty()) {
              if (Double.parseDouble(((NoMenuEditText) activity.binding.edtAmount).getText().toString())
                  > Double.parseDouble(activity.eligibleAmount)) {
                String strAmt = activity
                    .getString(R.string.the_amount_you_entered_kes)
                    .replace(
                        "#AMT#", ((NoMenuEditText) activity.binding.edtAmount).getText().toString())
                    .replace("#ELAMT#", activity.eligibleAmount);
                AppUtils.showMessage(activity, strAmt);
                // This break leaves the whole switch, so no request is built.
                break;
              }
            }

            // The request starts from the first service name and the stored SessionID, then
            // receives selectedMonth, the amount text and selectedAccount under parameter names 0,
            // 1 and 3.
            RequestParams apiParam = ComposeUtils.createIntegrator()
                .generateDefaultRequest(
                    activity,
                    ServiceNames.SERVICE_NAMES[0],
                    SessionStore.getSessionValue(activity, "SessionID"));
            apiParam.put(ServiceNames.PARAM_NAMES[0], activity.selectedMonth);
            ViewUtils2.putTextField(
                (NoMenuEditText) activity.binding.edtAmount, apiParam, ServiceNames.PARAM_NAMES[1]);
            apiParam.put(
                ServiceNames.PARAM_NAMES[3], activity.selectedAccount);
            // When offline, only a message is shown. Otherwise a new LoadingTask gets the activity
            // as both activity and host and is saved in progressDialog before execute runs with
            // the encoded parameters.
            if (AppUtils.isNetworkAvailable(activity)) {
              LoadingTask it = new LoadingTask();
              it.activity = activity;
              it.host = activity;
              activity.progressDialog = it;
              it.execute(RequestParams.encode(apiParam));
            } else {
              AppUtils.showMessage(
                  activity, activity.getResources().getString(R.string.isInternetConnection));
            }
          } else {
            Toast.makeText(
                    activity, activity.getResources().getString(R.string.txtEmpty), 0)
                .show();
          }
        }
        break;
    }
  }

  public LoanApplyClickListener(MBoostApplyNewActivity activity, int index) {
    super();

    this.index = index;
    this.activity = activity;
  }
}
