/*
 * Shows an account-number form with linked terms and privacy text, and reacts to the server's
 * reply. Cancel and submit both go to AddAccountClickListener, told apart by 0 and 1, so the
 * request is started from that listener. The reply arrives in onResponse, which first closes
 * serverTask's progress dialog and then leads to a timeout error, a session alert, a success
 * dialog or an error. Success goes through showMessageDialog, whose OK button is passed to
 * OnClickDispatcher with code 1.
 */
package com.jalretix.chasetest.ui.Settings;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import unnamed.AddAccountClickListener;
import unnamed.AppUtils;
import unnamed.DismissDialogListener;
import unnamed.LoadingTask;
import unnamed.OnClickDispatcher;
import unnamed.ResponseListener;

/**
 * Account entry screen. Server replies come back through onResponse.
 */
public class AddAccountActivity extends BaseActivity implements ResponseListener {
    public EditText chAccountNo;
    public TextView title, terms, firstTerms, cancel;
    /**
     * Must be assigned before a reply arrives, because onResponse dismisses its progress dialog
     * first.
     */
    public LoadingTask serverTask;
    /**
     * Loaded once in onCreate and reused for every view on this screen, unlike the dialog, which
     * loads the font again.
     */
    public Typeface typeface;
    public Button submit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_account_activity);
        typeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
        submit = findViewById(R.id.submit);
        title = findViewById(R.id.reggetstitle);
        terms = findViewById(R.id.termsco);
        firstTerms = findViewById(R.id.firsttermsco);
        cancel = findViewById(R.id.txv_cancel);
        ImageButton back = findViewById(R.id.regbackmen);
        chAccountNo = findViewById(R.id.chaccno);
        RelativeLayout selfRegmain = findViewById(R.id.selfregmain);

        // Only the title uses the bold style; the other views get the plain typeface.
        title.setTypeface(typeface, Typeface.BOLD);
        terms.setTypeface(typeface);
        firstTerms.setTypeface(typeface);
        chAccountNo.setTypeface(typeface);
        cancel.setTypeface(typeface);
        submit.setTypeface(typeface);

        String url1 = "https://www.portal.example/terms-and-conditions";
        String agree = "<a href='" + url1 + "'>" + "terms & conditions.</a>";
        String whentobe1 = "By submitting you are agree to the" + " " + agree + "";
        // Html.fromHtml turns the anchor into a link span, and LinkMovementMethod is what makes
        // tapping it open the URL, so both steps are needed for each of the two texts.
        firstTerms.setText(Html.fromHtml(whentobe1));
        firstTerms.setClickable(true);
        firstTerms.setMovementMethod(LinkMovementMethod.getInstance());
        String url = "https://www.portal.example/privacy-policy";
        String pgg = "<a href='" + url + "'>" + " https://www.portal.example/page/privacy-policy" + " " + "</a>";
        String whentobe2 = "To view privacy policy visit" + "(" + pgg + ")";
        terms.setMovementMethod(LinkMovementMethod.getInstance());
        terms.setText(Html.fromHtml(whentobe2));
        cancel.setOnClickListener(new AddAccountClickListener(this, 0));
        // The underline flag is OR'd in, so the view's existing paint flags are kept.
        cancel.setPaintFlags(cancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        submit.setOnClickListener(new AddAccountClickListener(this, 1));
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.sbm_account_no);
        // setCompoundDrawables draws the drawable at its own bounds, so without setBounds it would
        // have zero size. Here it is 40 by 40 pixels at the end of the field.
        drawable.setBounds(0, 0, 40, 40);
        chAccountNo.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void onResponse(String responseMessage) {
        serverTask.progressDialog.dismiss();
        // Compared ignoring case, so "TIMEDOUT" and "timedout" both take the timeout path, and the
        // reply is not parsed.
        if (responseMessage.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showError(this, getResources().getString(R.string.SERVER_TIMEOUT));
        } else {
            DropdownResultParser result = new DropdownResultParser(responseMessage);
            String sessionResult = result.getResultStatusMessage();
            String strStatusCode = result.getStatusCode();
            String strMessage = result.getMessage();
            try {

                // Result status 98 takes precedence over the status code. The server's result
                // message is shown as an alert, or SESSION_EXPIRED when that message is empty.
                if (sessionResult.equals("98")) {
                    if (result.getResultMessage().equals("")) {
                        AppUtils.showAlert(this, getResources().getString(R.string.SESSION_EXPIRED));
                    } else {
                        AppUtils.showAlert(this, result.getResultMessage());
                    }
                } else {
                    // Only 00 opens the success dialog; 01 and every other code show strMessage as
                    // an error, so the last two branches behave alike.
                    if (strStatusCode.equals("00")) {
                        showMessageDialog(strMessage);
                    } else if (strStatusCode.equals("01")) {
                        AppUtils.showError(this, strMessage);
                    } else {
                        AppUtils.showError(this, strMessage);
                    }
                }
            } catch (Exception e) {
                // Any exception in the checks above, for example a null status from the parser,
                // falls back to the result message, or to the error message when that is null.
                if (result.getResultMessage() != null) {
                    AppUtils.showError(this, result.getResultMessage());
                } else {
                    AppUtils.showError(this, result.getErrorMessage());
                }
            }
        }
    }

    /**
     * Builds a one-button notice: the cancel button is hidden and the dialog ignores back presses
     * and outside taps, so OK is the only way to close it.
     */
    public void showMessageDialog(String message) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(back);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.customdialog);
        TextView title = dialog.findViewById(R.id.title);
        TextView text = dialog.findViewById(R.id.message);
        Button btnOK = dialog.findViewById(R.id.done);
        Button cancel = dialog.findViewById(R.id.cancel);
        title.setText(getResources().getString(R.string.app_name));
        text.setText(message);
        cancel.setVisibility(View.GONE);
        Typeface tf = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
        title.setTypeface(tf);
        btnOK.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        // OK goes to OnClickDispatcher with code 1, while ActivateOnlineBankinActivity passes 0
        // for its Proceed button.
        btnOK.setOnClickListener(new OnClickDispatcher(this, dialog, 1));
        cancel.setOnClickListener(new DismissDialogListener(dialog, 1));
        dialog.show();
    }
}
