/*
 * Builds a card application screen from the activity_apply_card layout by looking up each view by
 * hand, packing them into an ApplyCardBinding, styling them, and wiring every tappable view to an
 * ApplyCardClickListener. Each listener is told apart by an integer code. The intent extras
 * "header" and "cardType" set the title and decide whether the source-account field shows. Server
 * replies arrive in handleResponse, which first dismisses the progress dialog of the LoadingTask
 * in task, so that field must point at the running request before a reply comes back. The reply is
 * then parsed and shown as a session-expired notice, a success message or an alert.
 */
package com.jalretix.chasetest.ui.PostLoginCards.managecards.apply;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;

import unnamed.ApplyCardBinding;
import unnamed.ActivityCardBinding;
import unnamed.ActivityCallback;
import unnamed.CardTypes;
import unnamed.ApplyCardClickListener;
import unnamed.ResponseListener;
import unnamed.HeaderBinding;
import unnamed.LinkClickSpan;
import unnamed.LoadingTask;
import unnamed.AppUtils;

public class ApplyCardActivity extends BaseActivity implements ResponseListener, ActivityCallback {

    /**
     * Holds every view that onCreate found; it is assigned only after all required lookups
     * succeed, so it is non-null only once onCreate has returned normally.
     */
    public ApplyCardBinding binding;
    /**
     * Read by handleResponse to dismiss the progress dialog; nothing in this class assigns it, so
     * whatever starts a request must store its LoadingTask here first or handleResponse throws a
     * NullPointerException.
     */
    public LoadingTask task;
    /**
     * Base for the click codes handed to each ApplyCardClickListener: back is 0, logo 1, source
     * account 2, product 3, branch 4, next 5 and close 6.
     */
    public final static int DEFAULT_CODE = 0;
    public String cardId, cardNumber, cardType;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.TAG;

        // binding the layout by hand; a missing required view ends in an exception
        View rootView = getLayoutInflater().inflate(R.layout.activity_apply_card, null, false);
        // id is overwritten before each lookup, so when a check fails and control drops out of the
        // nested ifs, id still names the view that was not found.
        int id = R.id.btnLayout;
        View btnLayout = ViewBindings.findChildViewById(rootView, id);
        if (btnLayout != null) {
            ActivityCardBinding buttons = ActivityCardBinding.bind(btnLayout);
            id = R.id.edtSelectBranch;
            NoMenuEditText edtSelectBranch = (NoMenuEditText) ViewBindings.findChildViewById(rootView, id);
            if (edtSelectBranch != null) {
                id = R.id.edtSelectProduct;
                NoMenuEditText edtSelectProduct = (NoMenuEditText) ViewBindings.findChildViewById(rootView, id);
                if (edtSelectProduct != null) {
                    id = R.id.edt_source_account;
                    NoMenuEditText edtSourceAccount = (NoMenuEditText) ViewBindings.findChildViewById(rootView, id);
                    if (edtSourceAccount != null) {
                        id = R.id.hdrLayout;
                        View hdrLayout = ViewBindings.findChildViewById(rootView, id);
                        if (hdrLayout != null) {
                            HeaderBinding header = HeaderBinding.bind(hdrLayout);
                            id = R.id.terms_conditions;
                            CheckBox termsConditions = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                            if (termsConditions != null) {
                                id = R.id.tv_terms;
                                // tv_terms is only checked for presence here; it is not kept in
                                // the binding and is fetched again further down with findViewById.
                                if (ViewBindings.findChildViewById(rootView, id) != null) {
                                    id = R.id.txvSelectBranch;
                                    TextView txvSelectBranch = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (txvSelectBranch != null) {
                                        id = R.id.txvSelectProduct;
                                        TextView txvSelectProduct = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (txvSelectProduct != null) {
                                            id = R.id.txv_source_account;
                                            TextView txvSourceAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (txvSourceAccount != null) {
                                                RelativeLayout root = (RelativeLayout) rootView;
                                                // Reached only when every lookup succeeded; the cast
                                                // assumes the layout's root is a RelativeLayout,
                                                // otherwise a ClassCastException is thrown.
                                                binding = new ApplyCardBinding(root, buttons, edtSelectBranch,
                                                        edtSelectProduct, edtSourceAccount, header, termsConditions,
                                                        txvSelectBranch, txvSelectProduct, txvSourceAccount);
                                                // The content view must be set before the
                                                // findViewById call for tv_terms further down, which
                                                // searches the activity's content and would return
                                                // null without it.
                                                setContentView(root);

                                                ((TextView) binding.header.headerTitle).setText(getIntent().getStringExtra("header"));
                                                ((TextView) binding.header.headerTitle).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

                                                binding.txvSelectBranch.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                                binding.txvSelectProduct.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                                binding.edtSelectBranch.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                                binding.edtSelectProduct.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

                                                binding.txvSourceAccount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                                binding.edtSourceAccount.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

                                                // The intent must carry a "cardType" extra or this
                                                // call throws a NullPointerException; for the type
                                                // at index 0 of CardTypes.TYPES the source-account
                                                // label and field are both hidden.
                                                if (getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.TYPES[0])) {
                                                    binding.txvSourceAccount.setVisibility(View.GONE);
                                                    binding.edtSourceAccount.setVisibility(View.GONE);
                                                }

                                                // creating a SpannableString 
                                                // and passing the reference of the  
                                                // string for which we have to add  
                                                // particular links or features 
                                                SpannableString spannableString = new SpannableString(getString(R.string.terms_and_conditions_url));

                                                // The span covers characters 70 up to 90 of the
                                                // terms string, so that resource must be at least 90
                                                // characters long or setSpan throws;
                                                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either
                                                // edge outside the link.
                                                spannableString.setSpan(new LinkClickSpan(this, 0), 70, 90, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                // getting text view and assigning the 
                                                // above SpannableString to the text 
                                                // view 
                                                TextView textView = findViewById(R.id.tv_terms);
                                                textView.setText(spannableString);

                                                //Setting up custom Font
                                                textView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

                                                // To perform Clickable link 
                                                // we need to assign a MovementMethod 
                                                // otherwise it does not work. 
                                                textView.setMovementMethod(LinkMovementMethod.getInstance());
                                                // Colour of the highlight drawn behind the link
                                                // while it is pressed.
                                                textView.setHighlightColor(Color.BLUE);

                                                ((Button) binding.buttons.btnClose).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                                                ((Button) binding.buttons.btnNext).setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

                                                ((Button) binding.buttons.btnNext).setOnClickListener(new ApplyCardClickListener(this, DEFAULT_CODE + 5));

                                                ((Button) binding.buttons.btnClose).setOnClickListener(new ApplyCardClickListener(this, DEFAULT_CODE + 6));

                                                ((ImageView) binding.header.imgBack).setOnClickListener(new ApplyCardClickListener(this, DEFAULT_CODE));

                                                ((ImageView) binding.header.imgBack).setColorFilter(ContextCompat.getColor(this, R.color.white));

                                                ((ImageView) binding.header.imgLogo).setOnClickListener(new ApplyCardClickListener(this, DEFAULT_CODE + 1));

                                                binding.edtSourceAccount.setOnClickListener(new ApplyCardClickListener(this, DEFAULT_CODE + 2));

                                                binding.edtSelectProduct.setOnClickListener(new ApplyCardClickListener(this, DEFAULT_CODE + 3));
                                                binding.edtSelectBranch.setOnClickListener(new ApplyCardClickListener(this, DEFAULT_CODE + 4));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, a missing edtSelectProduct leaves
        // id at R.id.edtSelectProduct, so that resource name goes into the exception message and
        // onCreate ends with the exception.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void handleResponse(String response) {
        // Dismissed before any branch so the progress dialog closes on every outcome, timeout
        // included.
        task.progressDialog.dismiss();

        // The literal "TIMEDOUT", compared without case, gets the SERVER_TIMEOUT alert and returns
        // before the parser ever sees it.
        if (response.equalsIgnoreCase("TIMEDOUT")) {
            AppUtils.showAlert(this, getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }

        DropdownResultParser resultParser = new DropdownResultParser(response);

        String resultStatus = resultParser.getResultStatusMessage();
        String code = resultParser.getStatusCode();
        String msg = resultParser.getMessage();

        try {

            // Result status "98" is checked before the status code and leads to the
            // session-expired notice, carrying the server's result message or, when that message
            // is empty, the SESSION_EXPIRED string.
            if (resultStatus.equals("98")) {
                if (resultParser.getResultMessage().equals("")){
                    AppUtils.showSessionExpired(this, getResources().getString(R.string.SESSION_EXPIRED));
                } else {
                    AppUtils.showSessionExpired(this, resultParser.getResultMessage());
                }
            } else {

                // Code "00" shows msg as a success; "01" and every other code show msg in an
                // alert, so the two alert branches behave the same.
                if (code.equals("00")) {
                    AppUtils.showSuccess(msg, this);
                } else if (code.equals("01")) {
                    AppUtils.showAlert(this, msg);
                } else {
                    AppUtils.showAlert(this, msg);
                }
            }
        } catch (Exception e) {
            // Any exception above ends here, for example a null status, code or result message
            // making equals throw; the result message is shown if present, otherwise the parser's
            // error message.
            if (resultParser.getResultMessage() != null) {
                AppUtils.showAlert(this, resultParser.getResultMessage());
            } else {
                AppUtils.showAlert(this, resultParser.getErrorMessage());
            }
        }
    }

    @Override
    public final void onAction() {

    }

}
