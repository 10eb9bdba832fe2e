/*
 * Lets the user pick three security questions from lists carried in the launching Intent and send
 * them with typed answers. onCreate reads the "servName" extra, shows it as the title, and uses it
 * to choose the header set-up. One mode shows the logout icon and hides back; any other title
 * shows back and tints home. Each question field opens a picker built from one JSON array in the
 * "data" extra. The submit path checks that all six fields are filled, then submitRequest sends
 * the code-answer pairs through a LoadingTask. On success, handleResponse either continues to
 * SetPINActivity or shows the server message.
 */
package com.jalretix.chasetest.ui.Settings;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.LoadingTask;
import unnamed.QuestionSelectListener;
import unnamed.RequestParams;
import unnamed.ResponseListener;
import unnamed.SecurityQuestionsClickListener;
import unnamed.SessionStore;
import unnamed.ViewUtils2;

public class SetSecurityQuestionsActivity extends BaseActivity implements
        ResponseListener, View.OnClickListener {

    public TextView titleView, question1Label, question2Label, question3Label;
    public NoMenuEditText question1Input, question2Input, question3Input, answer1Input, answer2Input, answer3Input;
    public ImageView backButton, homeButton;
    /**
     * servName comes from the launch Intent and controls both the header set-up and the request's
     * Type. question1Code to question3Code are sent in submitRequest, each joined to its answer.
     */
    public String action, servName, question1Code, question2Code, question3Code;
    public Button submitButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_security_questions);

        // A lookup that throws is only logged here, and the code after this block uses the fields
        // whether or not they were bound.
        try {

            titleView = findViewById(R.id.txv_title);
            homeButton = findViewById(R.id.imv_home);
            backButton = findViewById(R.id.imv_back);

            question1Label = findViewById(R.id.txv_question1);
            question1Input = findViewById(R.id.edt_question1);
            answer1Input = findViewById(R.id.edt_answer1);

            question2Label = findViewById(R.id.txv_question2);
            question2Input = findViewById(R.id.edt_question2);
            answer2Input = findViewById(R.id.edt_answer2);

            question3Label = findViewById(R.id.txv_question3);
            question3Input = findViewById(R.id.edt_question3);
            answer3Input = findViewById(R.id.edt_answer3);

            submitButton = findViewById(R.id.btn_submit);

            // Taps on the three question fields and on submit all go to onClick, which dispatches
            // by view ID.
            findViewById(R.id.edt_question1).setOnClickListener(this);
            findViewById(R.id.edt_question2).setOnClickListener(this);
            findViewById(R.id.edt_question3).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // getStringExtra returns null when the extra is missing, so the launching Intent has to
        // carry servName for the equals call below to work.
        servName = getIntent().getStringExtra("servName");

        titleView.setText(servName);

        // The mode is chosen by comparing the title with the set_sec_questions string resource, so
        // only an exact match gives the logout header. SettingsActivity launches this screen with
        // update_sec_questions, which takes the else branch.
        if (servName.equals(getString(R.string.set_sec_questions))) {
            backButton.setVisibility(View.INVISIBLE);

            homeButton.setOnClickListener(new SecurityQuestionsClickListener(this, 0));

            homeButton.setImageResource(R.drawable.logout_new);


        } else {
            // In update mode, back and home get their own SecurityQuestionsClickListener
            // instances, and home is tinted white instead of showing the logout icon.
            backButton.setVisibility(View.VISIBLE);

            homeButton.setOnClickListener(new SecurityQuestionsClickListener(this, 1));

            backButton.setOnClickListener(new SecurityQuestionsClickListener(this, 2));

            homeButton
                    .setColorFilter(ContextCompat.getColor(this, R.color.white));
        }

        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        question1Label.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        question1Input.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        answer1Input.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        question2Label.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        question2Input.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        answer2Input.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        question3Label.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        question3Input.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        answer3Input.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

    }

    /**
     * The hardware back button is ignored in both modes. In update mode the visible back arrow
     * still works through its own listener.
     */
    @Override
    public final void onBackPressed() {
        // do nothing
    }

    public final void submitRequest() {

        // If action is neither "logout" nor "submit", this empty params object is what gets
        // encoded and sent.
        RequestParams params = new RequestParams();
        GenericIntegrator integrator = new GenericIntegrator();

        if (action.equals("logout"))
            params = integrator.generateDefaultRequest(this,
                    getString(R.string.LOG_OUT_REQ),
                    SessionStore.getValue(this, "SessionID"));

        else if (action.equals("submit")) {

            params = integrator.generateDefaultRequest(this,
                    getString(R.string.ADD_SEC_QUES),
                    SessionStore.getValue(this, "SessionID"));

            // Each answer is sent as code, a hyphen, then the answer. For example, code "3" with
            // answer "Paris" gives "3-Paris". A code that was never set concatenates as
            // "null-Paris".
            params.put("SecQstn1",
                    question1Code + "-" + answer1Input.getText().toString());
            params.put("SecQstn2",
                    question2Code + "-" + answer2Input.getText().toString());
            params.put("SecQstn3",
                    question3Code + "-" + answer3Input.getText().toString());

            // Type is "Update" only when the title equals update_sec_questions. Any other title,
            // including the set mode, sends "Add".
            if (servName.equals(getString(R.string.update_sec_questions)))
                params.put("Type", "Update");
            else
                params.put("Type", "Add");

        }

        // When offline only a toast is shown, no task starts, and requestTask keeps whatever it
        // held before.
        if (AppUtils.isNetworkAvailable(SetSecurityQuestionsActivity.this)) {
            // A new LoadingTask is made for each request, with this activity as the host that
            // receives the reply.
            requestTask = new LoadingTask();
            requestTask.activity = this;
            requestTask.host = this;
            requestTask.execute(RequestParams.encode(params));

        } else {
            AppUtils.showToast(this, getResources().getString(
                    R.string.isInternetConnection));
        }

    }

    @Override
    public final void onClick(View v) {

        int id = v.getId();

        // The three question branches differ only in the JSON key read, the title string and the
        // index passed to QuestionSelectListener (0, 1 or 2).
        if (id == R.id.edt_question1) {

            AppUtils.hideKeyboard(SetSecurityQuestionsActivity.this);
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);

            try {

                // The "data" extra is parsed again on every tap. The array's value is read as text
                // with getString and then parsed as a JSONArray.
                JSONObject jsonObject = new JSONObject(getIntent()
                        .getStringExtra("data"));
                JSONArray questions1 = new JSONArray(jsonObject
                        .getString("firstSetSecQstn"));

                // Both arrays are sized to the JSON array, so labels and codes share positions:
                // the label at position i pairs with the code at position i.
                String[] questionsList = new String[questions1.length()];
                String[] questionCodes = new String[questions1.length()];

                for (int i = 0; i < questions1.length(); i++) {
                    // Each entry is split on "-", with part 0 as the code and part 1 as the label.
                    // For example, "3-First school" gives code "3" and label "First school". Text
                    // after a second hyphen is not kept.
                    String[] secQuest = questions1.getString(i).split("-");
                    questionCodes[i] = secQuest[0];
                    questionsList[i] = secQuest[1];
                }

                // The picker shows only the labels. The parallel codes and index 0 go to
                // QuestionSelectListener with this activity.
                dialog.setItems(questionsList, new QuestionSelectListener(this, questionCodes, questionsList,0));


            } catch (JSONException e) {
                // the dialog is shown without items
            }

            // A TextView serves as the dialog title: centred white 18sp text on the primary
            // colour. It is passed to showCustomDialog with true.
            TextView title = new TextView(this);
            title.setText(R.string.select_security_question_1);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);

            title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);

            ViewUtils2.showCustomDialog(dialog, title, true);

        } else if (id == R.id.edt_question2) {

            // Same as the first picker, but it reads "secondSetSecQstn", uses the sel_que_2 title
            // and passes index 1.
            AppUtils.hideKeyboard(SetSecurityQuestionsActivity.this);
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);

            try {

                JSONObject jsonObject = new JSONObject(getIntent()
                        .getStringExtra("data"));
                JSONArray questions2 = new JSONArray(jsonObject
                        .getString("secondSetSecQstn"));

                String[] questionsList = new String[questions2.length()];
                String[] questionCodes = new String[questions2.length()];

                for (int i = 0; i < questions2.length(); i++) {
                    String[] secQuest = questions2.getString(i).split("-");
                    questionCodes[i] = secQuest[0];
                    questionsList[i] = secQuest[1];
                }


                dialog.setItems(questionsList, new QuestionSelectListener(this, questionCodes, questionsList,1));

            } catch (JSONException e) {
                // the dialog is shown without items
            }

            TextView title = new TextView(this);
            title.setText(R.string.sel_que_2);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);

            title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);

            ViewUtils2.showCustomDialog(dialog, title, true);

        } else if (id == R.id.edt_question3) {

            // Same as the first picker, but it reads "thirdSetSecQstn", uses the
            // select_security_question_3 title and passes index 2.
            AppUtils.hideKeyboard(SetSecurityQuestionsActivity.this);
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);

            try {

                JSONObject jsonObject = new JSONObject(getIntent()
                        .getStringExtra("data"));
                JSONArray questions3 = new JSONArray(jsonObject
                        .getString("thirdSetSecQstn"));


                String[] questionsList = new String[questions3.length()];
                String[] questionCodes = new String[questions3.length()];

                for (int i = 0; i < questions3.length(); i++) {
                    String[] secQuest = questions3.getString(i).split("-");
                    questionCodes[i] = secQuest[0];
                    questionsList[i] = secQuest[1];
                }

                dialog.setItems(questionsList, new QuestionSelectListener(this, questionCodes, questionsList,2));

            } catch (JSONException e) {
                // the dialog is shown without items
            }

            TextView title = new TextView(this);
            title.setText(R.string.select_security_question_3);
            title.setBackgroundColor(getResources().getColor(R.color.primary));
            title.setPadding(10, 20, 10, 20);
            title.setGravity(Gravity.CENTER);

            title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
            title.setTextColor(Color.WHITE);
            title.setTextSize(18);

            ViewUtils2.showCustomDialog(dialog, title, true);

        } else if (id == R.id.btn_submit) {

            // Only blankness of the three questions and three answers is checked here. Any other
            // rule on the answers is left to the server's reply.
            AppUtils.hideKeyboard(SetSecurityQuestionsActivity.this);
            if (ViewUtils2.isTextBlank(question1Input)
                    || ViewUtils2.isTextBlank(question2Input)
                    || ViewUtils2.isTextBlank(question3Input)
                    || ViewUtils2.isTextBlank(answer1Input)
                    || ViewUtils2.isTextBlank(answer2Input)
                    || ViewUtils2.isTextBlank(answer3Input))

                Toast.makeText(this,
                        getResources().getString(R.string.txtEmpty),
                        Toast.LENGTH_SHORT
                ).show();
            else {
                // action is set just before submitRequest, which reads it to build the
                // add-or-update request.
                action = "submit";

                submitRequest();
            }
        }
    }

    public static final int NO_FLAG = 0;

    /**
     * Shared between submitRequest, which creates it, and handleResponse, which dismisses its
     * progress dialog, so a reply is only expected after a request was sent.
     */
    public LoadingTask requestTask;

    @Override
    public final void handleResponse(String responseString) {

        // The dialog is dismissed before any branch, so the spinner closes on timeouts and errors
        // as well.
        requestTask.progressDialog.dismiss();

        // The reply is compared with "TIMEDOUT" ignoring case, and no parsing happens. The chosen
        // questions and answers stay on screen.
        if (responseString.equalsIgnoreCase("TIMEDOUT")) {

            AppUtils.showToast(this, getResources()
                    .getString(R.string.SERVER_TIMEOUT));

        } else {
            // getResultStatusMessage is checked for "98" first, and only if it isn't 98 does
            // getStatusCode choose among 00, 01 and the rest.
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

                }
                else if (subStatusCode.equals("00")) {

                    // On success the stored PwdTobeChanged flag decides the next step. "Y" opens
                    // SetPINActivity and finishes this screen so it isn't left behind. Any other
                    // value shows the server message in an info dialog.
                    if (SessionStore
                            .getValue(this, "PwdTobeChanged")
                            .equals("Y")) {

                        startActivity(new Intent(this,
                                SetPINActivity.class));
                        finish();

                    } else {

                        AppUtils.showInfoDialog(this, subMessage);

                    }
                }
                else if (subStatusCode.equals("01")){

                    // The 01 status and the fallback branch below both toast the sub message,
                    // leaving the entered values in place.
                    AppUtils.showToast(this, subMessage);

                } else {

                    AppUtils.showToast(this, subMessage);
                }

            } catch (Exception e) {

                // Any exception in the branches above lands here, for example a null status making
                // equals throw. The result message is toasted, or the error message if that is
                // null.
                if (result.getResultMessage() != null)
                    AppUtils.showToast(this, result.getResultMessage());
                else
                    AppUtils.showToast(this, result.getErrorMessage());

            }
        }
    }

}
