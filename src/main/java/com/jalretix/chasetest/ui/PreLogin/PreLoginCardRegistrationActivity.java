/*
 * Shows a card registration form and reports the outcome of its request. onCreate inflates the
 * layout and checks that each required child view exists before wrapping ten of them in a
 * RegistrationViewBinding. It then applies a bundled font, builds the terms and privacy links,
 * adds field icons and attaches click listeners. When a request finishes, onResponse dismisses the
 * progress dialog of serviceTask and turns the parsed status code into a dialog or an alert, so
 * serviceTask must be set before any response arrives.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import java.util.Calendar;

import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.BaseUrlProvider;
import unnamed.LoadingTask;
import unnamed.NavigationClickListener3;
import unnamed.PreLoginCardRegistrationClickListener;
import unnamed.RegistrationViewBinding;
import unnamed.ResponseListener;

public class PreLoginCardRegistrationActivity extends AppCompatActivity implements ResponseListener {
    public static final int defaultFlag = 0;

    /**
     * Loaded once in onCreate and shared by every styled view.
     */
    public Typeface typeface;
    /**
     * Stays null until all required views are found, and onCreate uses that null to detect a
     * missing view.
     */
    public RegistrationViewBinding binding;

    public Calendar calendar;
    /**
     * onResponse reads progressDialog from this without a check, so it must be assigned before a
     * response is delivered.
     */
    public LoadingTask serviceTask;
    public String pendingText, selectedDate;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.appTag;

        View view = getLayoutInflater().inflate(R.layout.activity_card_registration, null, false);

        // Look up every view the layout must contain; id keeps the first one that is missing
        int id;
        // A break jumps past the binding construction, leaving binding null and id holding the id
        // that failed; execution only reaches the constructor when all 19 lookups return a view.
        findViews:
        {
            id = R.id.ScrollView01;
            ScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) break findViews;
            id = R.id.cif;
            EditText cif = ViewBindings.findChildViewById(view, id);
            if (cif == null) break findViews;
            id = R.id.dob;
            EditText dob = ViewBindings.findChildViewById(view, id);
            if (dob == null) break findViews;
            id = R.id.firsttermsco;
            TextView firsttermsco = ViewBindings.findChildViewById(view, id);
            if (firsttermsco == null) break findViews;
            id = R.id.form_table_layout;
            RelativeLayout formTableLayout = ViewBindings.findChildViewById(view, id);
            if (formTableLayout == null) break findViews;
            id = R.id.imv_logo;
            ImageView logoImage = ViewBindings.findChildViewById(view, id);
            if (logoImage == null) break findViews;
            id = R.id.maintitle;
            RelativeLayout mainTitle = ViewBindings.findChildViewById(view, id);
            if (mainTitle == null) break findViews;
            id = R.id.nationalID;
            EditText nationalID = ViewBindings.findChildViewById(view, id);
            if (nationalID == null) break findViews;
            id = R.id.openaccform;
            RelativeLayout openAccForm = ViewBindings.findChildViewById(view, id);
            if (openAccForm == null) break findViews;
            id = R.id.openaccimg;
            ImageView openAccImage = ViewBindings.findChildViewById(view, id);
            if (openAccImage == null) break findViews;
            id = R.id.regbackmen;
            ImageButton registerBack = ViewBindings.findChildViewById(view, id);
            if (registerBack == null) break findViews;
            id = R.id.reggetstitle;
            TextView reggetstitle = ViewBindings.findChildViewById(view, id);
            if (reggetstitle == null) break findViews;
            id = R.id.remobno;
            EditText remobno = ViewBindings.findChildViewById(view, id);
            if (remobno == null) break findViews;
            id = R.id.rgemail;
            EditText rgemail = ViewBindings.findChildViewById(view, id);
            if (rgemail == null) break findViews;
            id = R.id.selfreg;
            RelativeLayout selfReg = ViewBindings.findChildViewById(view, id);
            if (selfReg == null) break findViews;
            id = R.id.selfregmain;
            RelativeLayout selfRegMain = ViewBindings.findChildViewById(view, id);
            if (selfRegMain == null) break findViews;
            id = R.id.submit;
            Button submit = ViewBindings.findChildViewById(view, id);
            if (submit == null) break findViews;
            id = R.id.termsco;
            TextView termsco = ViewBindings.findChildViewById(view, id);
            if (termsco == null) break findViews;
            id = R.id.txv_cancel;
            TextView txvCancel = ViewBindings.findChildViewById(view, id);
            if (txvCancel == null) break findViews;

            // Only ten of the found views are kept, and the rest are checked for presence only;
            // the root is cast to RelativeLayout, so the layout's root element must be one.
            binding = new RegistrationViewBinding((RelativeLayout) view, cif, dob, firsttermsco, nationalID,
                    reggetstitle, remobno, rgemail, submit, termsco, txvCancel, 0);
        }
        // getResourceName turns the failing numeric id into its resource name, so the exception
        // message names the missing view instead of a bare integer.
        if (binding == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The view is attached only after the check, so a broken layout throws before anything is
        // shown.
        setContentView(view);

        // createFromAsset throws if this font file is not in the assets folder.
        typeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");

        binding.title.setTypeface(typeface, Typeface.BOLD);
        binding.terms.setTypeface(typeface);
        binding.firstTerms.setTypeface(typeface);
        binding.mobileNumber.setTypeface(typeface);
        binding.nationalId.setTypeface(typeface);
        binding.cif.setTypeface(typeface);
        binding.email.setTypeface(typeface);
        binding.dob.setTypeface(typeface);
        binding.cancel.setTypeface(typeface);
        binding.submit.setTypeface(typeface);

        // The terms link is the base URL from BaseUrlProvider followed by the path held in a
        // string resource.
        String themeurl = BaseUrlProvider.getBaseUrl() + getString(R.string.self_reg_terms_new_url_cug);

        // The three string resources wrap the URL in an HTML anchor, and fromHtml turns it into a
        // link span that responds to taps only because of the LinkMovementMethod set below.
        binding.firstTerms.setText(Html.fromHtml(getString(R.string.by_submitting_you_are_agreeing_to_the) + getString(R.string.a_href) + themeurl + getString(R.string.terms_conditions_a)));

        // The date field gets a NavigationClickListener3 with argument 20 rather than a text input
        // handler.
        binding.dob.setOnClickListener(new NavigationClickListener3(this, 20));

        binding.firstTerms.setClickable(true);
        binding.firstTerms.setMovementMethod(LinkMovementMethod.getInstance());

        binding.terms.setMovementMethod(LinkMovementMethod.getInstance());
        // Unlike the terms text, the privacy text is made only from string resources, with no
        // runtime URL.
        String theme = getString(R.string.to_view_privacy_policy_visit) + getString(R.string.policyURL) + getString(R.string.close_braces);
        binding.terms.setText(Html.fromHtml(theme));

        // Submit and cancel share one listener class and differ only in the int passed, 1 here and
        // 0 for cancel.
        binding.submit.setOnClickListener(new PreLoginCardRegistrationClickListener(this, 1));

        binding.cancel.setOnClickListener(new PreLoginCardRegistrationClickListener(this, 0));

        // for underline the text
        binding.cancel.setPaintFlags(binding.cancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // setCompoundDrawables uses the drawable's own bounds, so each icon is first sized to 40
        // by 40 pixels and then placed in the end (right) slot; a null from getDrawable would
        // throw here.
        final Drawable profileicon = ContextCompat.getDrawable(this, R.drawable.profile_icon);
        profileicon.setBounds(0, 0, 40, 40);
        binding.nationalId.setCompoundDrawables(null, null, profileicon, null);

        final Drawable phoneicon = ContextCompat.getDrawable(this, R.drawable.phone_icon_new);
        phoneicon.setBounds(0, 0, 40, 40);
        binding.cif.setCompoundDrawables(null, null, phoneicon, null);

        // The same phone resource is loaded again so the mobile number field gets its own drawable
        // object.
        final Drawable phoneicon_new = ContextCompat.getDrawable(this, R.drawable.phone_icon_new);
        phoneicon_new.setBounds(0, 0, 40, 40);
        binding.mobileNumber.setCompoundDrawables(null, null, phoneicon_new, null);

        final Drawable emailicon = ContextCompat.getDrawable(this, R.drawable.email_icon);
        emailicon.setBounds(0, 0, 40, 40);
        binding.email.setCompoundDrawables(null, null, emailicon, null);

        final Drawable autorenewIcon = ContextCompat.getDrawable(this, R.drawable.dob_icon);
        autorenewIcon.setBounds(0, 0, 40, 40);
        binding.dob.setCompoundDrawables(null, null, autorenewIcon, null);

    }

    @Override
    public final void onResponse(String response) {
        // The dialog is closed first, so it goes away for every response, including a timeout.
        serviceTask.progressDialog.dismiss();
        // A timeout is signalled by the literal TIMEDOUT, matched in any case, and returns before
        // any parsing.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }

        // The parser is built from the raw response; the value returned by getResultStatusMessage
        // is not used here.
        DropdownResultParser dropResponse = new DropdownResultParser(response);
        String errMsg = "";
        dropResponse.getResultStatusMessage();
        String returnCode = dropResponse.getStatusCode();
        String message = dropResponse.getMessage();

        try {
            // On 00 the message is itself parsed as JSON and its Message field is shown; for
            // example a message of {"Message":"Done"} shows Done, and optString gives an empty
            // string if the key is absent.
            if (returnCode.equals("00")) {
                JSONObject jsonObject = new JSONObject(message);
                errMsg = jsonObject.optString("Message");
                AppUtils.showDialog(this, errMsg);
            } else if (returnCode.equals("01")) {
                AppUtils.showAlert(this, message);
            } else {
                AppUtils.showAlert(this, message);
            }
        } catch (Exception jex) {
            if (dropResponse.getResultMessage() != null)
                AppUtils.showAlert(this, dropResponse.getResultMessage());
            else
                AppUtils.showAlert(this, dropResponse.getErrorMessage());
        }
    }

}
