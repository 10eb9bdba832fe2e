/*
 * Shows the savings-goal product screen: it binds labels, applies Outfit fonts, fills six rate
 * notes from a JSON string kept in SessionStorage, and wires the open, view, back and home
 * controls to IndexedClickListener instances told apart by index. fetchGoalList builds a request
 * from serviceCode and the stored session ID and runs it through a LoadingTask pointed at this
 * activity. onResponse reads the reply with DropdownResultParser. Depending on status and
 * serviceCode, it opens CreateGoal with name and currency lists, opens ViewGoal with the goal
 * list, shows a goal alert, or shows an error dialog. onAction sets serviceCode to the view-goal
 * value and then fetches.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActivityCallback;
import unnamed.IndexedClickListener;
import unnamed.ResponseListener;
import unnamed.SessionStorage;
import unnamed.RequestParams;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class GoalListActivity extends BaseActivity implements ResponseListener, ActivityCallback {
    /**
     * Views are looked up once in onCreate; a field stays null if the layout lacks its id.
     */
    public TextView txvTitle, tvHeader1, tvInterest, tvKES, tvWithdrawal, tvDesc, txvDesc2, tvTarget, tvView, tvOpen;
    public ImageView imvHome;
    public TextView tvCurrencyKES, tvCurrencyUSD, tvCurrencyEUR, tvCurrencyGBP;
    public TextView tvInterestUsd, tvUsd, tvWithdrawalUsd;
    public LinearLayout llOpenPlatinumSaver, llViewPlatinumSaver;

    /**
     * Chooses which request fetchGoalList sends and how onResponse routes a 00 reply. It is
     * compared by value with the create_goal and view_goal strings, so it must be non-null before
     * either method runs.
     */
    public String serviceCode;
    /**
     * Holds the task started by the latest fetchGoalList. onResponse dismisses its progress
     * dialog, so a response is only expected after that method has assigned it.
     */
    public LoadingTask loadingTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.TAG;
        setContentView(R.layout.goal_list);

        try {

            txvTitle = findViewById(R.id.txv_title);

            imvHome = findViewById(R.id.imv_home);
            tvHeader1 = findViewById(R.id.tv_header1);
            tvInterest = findViewById(R.id.tv_interest);
            tvKES = findViewById(R.id.tv_kes);
            tvWithdrawal = findViewById(R.id.tv_withdrawal);
            tvTarget = findViewById(R.id.tv_target);
            tvDesc = findViewById(R.id.txv_desc);
            txvDesc2 = findViewById(R.id.txv_desc2);
            tvOpen = findViewById(R.id.tv_open);
            tvView = findViewById(R.id.tv_view);
            tvCurrencyKES =  findViewById(R.id.tvCurrencyKES);
            tvCurrencyUSD =  findViewById(R.id.tvCurrencyUSD);
            tvCurrencyEUR =  findViewById(R.id.tvCurrencyEUR);
            tvCurrencyGBP =  findViewById(R.id.tvCurrencyGBP);
            tvInterestUsd =  findViewById(R.id.tv_interest_usd);
            tvUsd =  findViewById(R.id.tv_usd);
            tvWithdrawalUsd =  findViewById(R.id.tv_withdrawal_usd);
            llOpenPlatinumSaver =  findViewById(R.id.llOpenPlatinumSaver);
            llViewPlatinumSaver =  findViewById(R.id.llViewPlatinumSaver);;
        } catch (Exception e){
            e.printStackTrace();
        }
        findViewById(R.id.imv_back).setOnClickListener(new IndexedClickListener(this, 3));

        txvTitle.setText(R.string.platinum_saver);
        txvTitle.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        String fontTag = AppUtils.TAG;
        tvHeader1.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tvInterest.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tvInterestUsd.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tvKES.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tvUsd.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tvOpen.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tvTarget.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tvView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tvWithdrawal.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tvWithdrawalUsd.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        tvDesc.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

       // The second description and the four currency labels use the semibold face; every other
       // label above uses the regular one.
       txvDesc2.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        tvCurrencyKES.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        tvCurrencyUSD.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        tvCurrencyEUR.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));
        tvCurrencyGBP.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-SemiBold.ttf"));

        // If the stored string is missing or not JSON, or a key is absent, the exception is
        // swallowed and any label not yet set keeps its layout text. For example, a missing note3
        // leaves note1 and note2 applied, but the withdrawal label and all three Usd labels stay
        // unchanged.
        try {
            String responseMsg = SessionStorage.getString(GoalListActivity.this, "SaverAccountNotes");
            JSONObject jsonObject = new JSONObject(responseMsg);
            tvInterest.setText(jsonObject.getString("note1"));
            tvKES.setText(jsonObject.getString("note2"));
            tvWithdrawal.setText(jsonObject.getString("note3"));
            tvInterestUsd.setText(jsonObject.getString("note4"));
            tvUsd.setText(jsonObject.getString("note5"));
            tvWithdrawalUsd.setText(jsonObject.getString("note6"));
        } catch (Exception e) {
            String errorTag = AppUtils.TAG;
        }

        // Open uses index 1, view index 2, home index 0 and back index 3; what each index does is
        // decided inside IndexedClickListener.
        llOpenPlatinumSaver.setOnClickListener(new IndexedClickListener(this, 1));
        llViewPlatinumSaver.setOnClickListener(new IndexedClickListener(this, 2));

        imvHome.setOnClickListener(new IndexedClickListener(this, 0));
        imvHome.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public final void onResponse(String response) {
        // The dialog is dismissed before any check, so it closes on every reply, timeouts
        // included.
        loadingTask.progressDialog.dismiss();
        // TIMEDOUT is matched in any letter case and stops processing before the parser sees the
        // text.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlertDialog(GoalListActivity.this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser parser = new DropdownResultParser(response);
        String resultStatusMessage = parser.getResultStatusMessage();
        String statusCode = parser.getStatusCode();
        String message = parser.getMessage();

        // Any exception in this block falls to the catch below. Examples are a null status from
        // the parser, or a message that is not a JSON array. The catch shows the result message,
        // or the error message when that is null.
        try {
            // Result status 98 is checked first and wins over any status code. An empty result
            // message falls back to the SESSION_EXPIRED string.
            if (resultStatusMessage.equals("98")) {
                if (parser.getResultMessage().equals("")) {
                    AppUtils.showSessionExpired(GoalListActivity.this, getResources().getString(R.string.SESSION_EXPIRED));
                } else
                    AppUtils.showSessionExpired(GoalListActivity.this, parser.getResultMessage());
            } else if (statusCode.equals("00")) {
                // With code 00 the reply is routed by serviceCode, and a serviceCode matching
                // neither string does nothing. For create_goal, message holds the goal-name array
                // and the currency list comes separately. Both are parsed here, so malformed JSON
                // fails in this activity, then passed on as strings.
                if (serviceCode.equals(getString(R.string.create_goal))) {
                    String currencyList = parser.getCurrencyList();
                    JSONArray namelistArray = new JSONArray(message);
                    JSONArray currencyArray = new JSONArray(currencyList);
                    Intent intent = new Intent(this, CreateGoal.class);
                    intent.putExtra("nameList", namelistArray.toString());
                    intent.putExtra("currency", currencyArray.toString());
                    startActivity(intent);
                } else if (serviceCode.equals(getString(R.string.view_goal))) {
                    JSONArray goalListArray = new JSONArray(message);
                    Intent intent = new Intent(this, ViewGoal.class);
                    intent.putExtra("goalList", goalListArray.toString());
                    startActivity(intent);
                }

            } else if (statusCode.equals("01")) {
                AppUtils.showAlertDialog(GoalListActivity.this, message);
            } else if (statusCode.equalsIgnoreCase(AppUtils.ALERT_STATUS_CODE)) {
                // The alert status carries the same name and currency arrays as a create-goal
                // reply. They go to showGoalAlert with this activity in both of its activity
                // arguments.
                String alertMessage = parser.getAlertMessage();
                String currencyList = parser.getCurrencyList();
                JSONArray namelistArray = new JSONArray(message);
                JSONArray currencyArray = new JSONArray(currencyList);
                AppUtils.showGoalAlert(alertMessage, GoalListActivity.this, GoalListActivity.this, namelistArray.toString(), currencyArray.toString());
            } else {
                // Codes other than 98, 00, 01 and the alert code also show the raw message.
                AppUtils.showAlertDialog(GoalListActivity.this, message);
            }
        } catch (Exception e) {
            if (parser.getResultMessage() != null)
                AppUtils.showAlertDialog(GoalListActivity.this, parser.getResultMessage());
            else
                AppUtils.showAlertDialog(GoalListActivity.this, parser.getErrorMessage());
        }
    }

    @Override
    public final void onAction() {
        // Switches to the view-goal request before fetching, so a later 00 reply opens ViewGoal.
        serviceCode = getString(R.string.view_goal);
        fetchGoalList();
    }

    /**
     * Requires serviceCode to be set. Each branch passes its request code and the SessionID from
     * SessionStorage to generateDefaultRequest.
     */
    public final void fetchGoalList() {
        RequestParams params = new RequestParams();
        GenericIntegrator integrator = new GenericIntegrator();
        if (serviceCode.equals(getString(R.string.create_goal)))
            params = integrator.generateDefaultRequest(GoalListActivity.this, getString(R.string.SAVING_GOAL_NAME_DROPDOWN), SessionStorage.getString(GoalListActivity.this, "SessionID"));
        else if (serviceCode.equals(getString(R.string.view_goal)))
            params = integrator.generateDefaultRequest(GoalListActivity.this, getString(R.string.VIEW_SAVINGS_GOAL), SessionStorage.getString(GoalListActivity.this, "SessionID"));

        // Without a network nothing is sent and no new LoadingTask is created, so loadingTask
        // keeps its earlier value.
        if (AppUtils.isNetworkAvailable(this)) {
            loadingTask = new LoadingTask();
            loadingTask.activity = this;
            loadingTask.host = this;

            loadingTask.execute(RequestParams.getEncodedString(params));
        } else {
            AppUtils.showAlertDialog(this, getResources().getString(R.string.isInternetConnection));
        }
    }
}
