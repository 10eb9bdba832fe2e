/*
 * Collects an online-banking user name, checks it locally and asks for confirmation in a custom
 * dialog. onCreate binds the views, routes cancel and submit to this activity's onClick, and
 * applies the Outfit font. On submit, onClick hides the keyboard and rejects blank or all-zero
 * input with a toast. Otherwise it builds a non-cancelable dialog whose Proceed button goes to
 * OnClickDispatcher with code 0, so the next step runs in that listener and not here.
 */
package com.jalretix.chasetest.ui.Settings;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.AppUtils;
import unnamed.DismissDialogListener;
import unnamed.HomeOrBackClickListener;
import unnamed.OnClickDispatcher;
import unnamed.ViewUtils2;

public class ActivateOnlineBankinActivity extends BaseActivity implements View.OnClickListener {
    public TextView titleStr, onlineAccountNo;
    public ImageView homeImage;
    public Button cancel, submit;
    /**
     * Holds the typed user name; onClick reads its text to validate it and quotes it in the
     * confirmation message.
     */
    public NoMenuEditText edtac;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_online_banking);
        // Binding failures are only printed, but the steps after this block use every bound field,
        // so each id must exist in activity_activate_online_banking.
        try {
            titleStr = findViewById(R.id.txv_title);
            homeImage = findViewById(R.id.imv_home);
            cancel = findViewById(R.id.btn_cancel);
            submit = findViewById(R.id.btn_submit);
            onlineAccountNo = findViewById(R.id.txv_online_acc_no);
            edtac = findViewById(R.id.edt_online_acc_no);
            findViewById(R.id.btn_cancel).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
            // The back arrow and the home icon share HomeOrBackClickListener and are told apart by
            // the second argument: 1 for back here, 0 for home below.
            findViewById(R.id.imv_back).setOnClickListener(new HomeOrBackClickListener(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        titleStr.setText(R.string.activate_online_banking);
        homeImage.setOnClickListener(new HomeOrBackClickListener(this, 0));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
        // Each call loads Outfit-Regular.ttf from assets again; createFromAsset throws if the
        // asset cannot be loaded.
        titleStr.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        onlineAccountNo.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        edtac.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        cancel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        submit.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // Cancel behaves like the system back key, and nothing is sent.
                onBackPressed();
                break;

            case R.id.btn_submit:
                AppUtils.hideKeyboard(this);
                if (!ViewUtils2.isTextBlank(edtac)) {
                    // Rejects input made only of zeros, such as "0" or "0000". "0100" passes
                    // because matches needs the whole string to fit the pattern. The break leaves
                    // the switch, so no dialog appears.
                    if (edtac.getText().toString().matches("[0]+")) {
                        Toast.makeText(this, getString(R.string.valid_ib_number), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The typed name is quoted verbatim in the confirmation text.
                    String msg = "Activate my profile for online banking with User Name " + edtac.getText().toString();
                    Dialog dialog = new Dialog(this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
                    dialog.getWindow().setBackgroundDrawable(back);
                    // Not cancelable, so back presses and outside taps do not close it; only one
                    // of its two buttons does.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.customdialog);
                    TextView title = dialog.findViewById(R.id.title);
                    TextView message = dialog.findViewById(R.id.message);
                    // Roles cross the layout ids: the view with id cancel becomes the Proceed
                    // button and the view with id done becomes Cancel. Edits to customdialog must
                    // keep both ids.
                    Button done = dialog.findViewById(R.id.cancel);
                    Button cancel = dialog.findViewById(R.id.done);
                    done.setText(getString(R.string.proceed));
                    cancel.setText(getString(R.string.cancel));
                    title.setText(getResources().getString(R.string.app_name));
                    done.setVisibility(View.VISIBLE);
                    title.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                    done.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                    cancel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
                    message.setText(msg);
                    done.setOnClickListener(new OnClickDispatcher(this, dialog, 0));
                    // Cancel only dismisses, through DismissDialogListener with code 0; nothing
                    // has been sent at this point.
                    cancel.setOnClickListener(new DismissDialogListener(dialog, 0));
                    dialog.show();
                } else {
                    // Reached when ViewUtils2.isTextBlank reports the field blank.
                    Toast.makeText(this, getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
