/*
 * Shows the settings menu and handles server replies made through requestTask. onCreate fills a
 * RecyclerView with three rows: change PIN, update security questions and notification settings.
 * Row taps go to a MultiActionHandler, and back and home are wired to SettingsBackListener.
 * handleResponse checks the 98 status first, then the sub status. On 00 with pendingAction
 * "update_sec_questions", it reads a nested JSON reply and opens SetSecurityQuestionsActivity in
 * update mode, passing the server message as that screen's question data.
 */
package com.jalretix.chasetest.ui.Settings;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.CodeMessagePair;
import unnamed.LineDividerDecoration;
import unnamed.LoadingTask;
import unnamed.MenuAdapter2;
import unnamed.MultiActionHandler;
import unnamed.RecyclerTouchListener;
import unnamed.ResponseListener;
import unnamed.SettingsBackListener;

public class SettingsActivity extends BaseActivity implements
        ResponseListener {

    public TextView titleView;
    public RecyclerView menuList;
    public ImageView homeButton;
    /**
     * Decides how handleResponse treats a 00 reply. It is compared with equals inside the try, so
     * a null value ends in the catch block's toast.
     */
    public String pendingAction;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        try {

            titleView = findViewById(R.id.txv_title);
            menuList = findViewById(R.id.rv_list);
            homeButton = findViewById(R.id.imv_home);

            findViewById(R.id.imv_back).setOnClickListener(new SettingsBackListener(this, 1));

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        titleView.setText(R.string.settings);
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // The order of the adds sets each row's position. The first two rows share the change_pin
        // icon.
        ArrayList<CodeMessagePair> items = new ArrayList<>();

        items.add(new CodeMessagePair(R.drawable.change_pin, getString(R.string.change_pin)));
        items.add(new CodeMessagePair(R.drawable.change_pin, getString(R.string.update_sec_questions)));
        items.add(new CodeMessagePair(R.drawable.email, getString(R.string.notification_settings)));

        menuList.setLayoutManager(new LinearLayoutManager(this));

        menuList.addItemDecoration(new LineDividerDecoration(this));
        menuList.setAdapter(new MenuAdapter2(items, this));
        // Taps are detected by RecyclerTouchListener and passed to a MultiActionHandler built with
        // this activity and 10.
        menuList.addOnItemTouchListener(new RecyclerTouchListener(this, new MultiActionHandler(this, 10)));


        homeButton.setOnClickListener(new SettingsBackListener(this, 0));

        homeButton
                .setColorFilter(ContextCompat.getColor(this, R.color.white));

    }

    public LoadingTask requestTask;

    @Override
    public final void handleResponse(String responseString) {

        // The dialog is dismissed before any branch, so the spinner closes on timeouts and errors
        // as well.
        requestTask.progressDialog.dismiss();

        if (responseString.equalsIgnoreCase("TIMEDOUT")) {

            AppUtils.showToast(this, getResources()
                    .getString(R.string.SERVER_TIMEOUT));

        } else {
            DropdownResultParser result = new DropdownResultParser(
                    responseString);
            String statusCode = result.getResultStatusMessage();
            String subStatusCode = result.getStatusCode();
            String subMessage = result.getMessage();

            try {

                // A 98 status shows an alert with the result message, or the SESSION_EXPIRED
                // string when that message is empty.
                if (statusCode.equals("98")) {

                    if (result.getResultMessage().equals(""))
                        AppUtils.showAlert(
                                this,
                                getResources()
                                        .getString(R.string.SESSION_EXPIRED));
                    else
                        AppUtils.showAlert(this, result.getResultMessage());

                }else if (subStatusCode.equals("00")) {

                    // For this action the result message is itself a JSON object with its own
                    // statusCode and Message. An inner "00" opens the update screen, an inner "01"
                    // toasts Message, and any other inner code shows nothing.
                    if (pendingAction.equals("update_sec_questions")) {

                        JSONObject jsonObject = new JSONObject(result.getResultMessage());
                        if (jsonObject.getString("statusCode").equals(
                                "00")) {

                            Intent i = new Intent(this, SetSecurityQuestionsActivity.class);
                            // subMessage becomes the "data" extra, which
                            // SetSecurityQuestionsActivity parses for its three question arrays.
                            // servName set to update_sec_questions makes that screen send Type
                            // "Update".
                            i.putExtra("data", subMessage);
                            i.putExtra("servName",
                                    getString(R.string.update_sec_questions));

                            startActivity(i);
                            finish();

                        } else if (jsonObject.getString("statusCode").equals("01"))
                            AppUtils.showToast(this,
                                    jsonObject.getString("Message"));

                    }
                    else if (subStatusCode.equals("01")){

                        AppUtils.showToast(this, subMessage);

                    } else {

                        AppUtils.showToast(this, subMessage);
                    }
                } else {

                    // Any sub status other than 00 toasts the server's sub message.
                    AppUtils.showToast(this, subMessage);
                }

            } catch (Exception e) {

                // A result message that isn't valid JSON or lacks statusCode or Message throws and
                // lands here, as does a null status. The result message is toasted, or the error
                // message if that is null.
                if (result.getResultMessage() != null)
                    AppUtils.showToast(this, result.getResultMessage());
                else
                    AppUtils.showToast(this, result.getErrorMessage());

            }
        }
    }

}
