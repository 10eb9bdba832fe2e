/*
 * Shows whether the user qualifies for a salary advance, based on the statusCode and message
 * extras set by the list screen. For "00", the message is split into label and value rows for a
 * RecyclerView, and the Apply button stays visible. For any other code, the list and Apply button
 * are hidden, Cancel becomes OK, and the message is shown as plain text. Apply opens
 * SalaryAdvanceEligibilityActivity, passing on the loan extras this screen received.
 */
package com.jalretix.chasetest.ui.SalaryAdvance;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.utils.SplitDataClass;

import java.util.ArrayList;

import unnamed.NavClickListener;
import unnamed.ConfirmationItem;
import unnamed.SalaryAdvanceAdapter;
import unnamed.AppUtils;

public class SalaryAdvanceQualificationActivity extends BaseActivity implements View.OnClickListener {


    public TextView titleText, descText;
    public RecyclerView listView;
    public ImageView homeIcon;
    public Button submitButton, cancelButton;
    public LinearLayout submitLayout;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.tag;


        setContentView(R.layout.activity_salary_advance_qualification);
        try {
            // Reference the text view
            titleText = findViewById(R.id.txv_title);
            descText=findViewById(R.id.tvDesc);
            listView = findViewById(R.id.rv_list);
            homeIcon = findViewById(R.id.imv_home);

            submitButton = findViewById(R.id.btn_submit);
            cancelButton = findViewById(R.id.btn_cancel);
            submitLayout=findViewById(R.id.ll_submit_layout);

            //Back icon
            findViewById(R.id.imv_back).setOnClickListener(this);
            findViewById(R.id.btn_submit).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        //set title
        titleText.setText(R.string.apply_salary_advance);

        //Set fonts
       titleText.setTypeface(Typeface.createFromAsset(SalaryAdvanceQualificationActivity.this.getAssets(), "Outfit-Regular.ttf"));
       submitButton.setTypeface(Typeface.createFromAsset(SalaryAdvanceQualificationActivity.this.getAssets(), "Outfit-Regular.ttf"));
       cancelButton.setTypeface(Typeface.createFromAsset(SalaryAdvanceQualificationActivity.this.getAssets(), "Outfit-Regular.ttf"));
       descText.setTypeface(Typeface.createFromAsset(SalaryAdvanceQualificationActivity.this.getAssets(),"Outfit-Regular.ttf"));

        //set Button names
        submitButton.setText(getResources().getString(R.string.apply));
        cancelButton.setText(getResources().getString(R.string.cancel));

        // statusCode must be present, since a null extra would throw here. Both paths in the list
        // screen set it.
        if(getIntent().getStringExtra("statusCode").equalsIgnoreCase("00")){
            ArrayList<ConfirmationItem> confirmationItems = new ArrayList<>();
            // The message is first cut into entries on "|$|", and each entry is then cut on "|$"
            // into a label and a value. An entry giving fewer than two parts is dropped, and parts
            // past the second are ignored.
            String[] values = SplitDataClass.split(getIntent().getStringExtra("message").trim(),"|$|");
            for (int i = 0; i <values.length ; i++) {
                String[] vals=SplitDataClass.split(values[i].trim(),"|$");
                if(vals.length>1){
                    ConfirmationItem confirmationItem = new ConfirmationItem(vals[0], vals[1]);
                    confirmationItems.add(confirmationItem);
                }
            }

            // Create and set the adapter to the RecyclerView
           listView.setLayoutManager(new LinearLayoutManager(SalaryAdvanceQualificationActivity.this));
           listView.setAdapter(new SalaryAdvanceAdapter(SalaryAdvanceQualificationActivity.this, confirmationItems));
        }else{
            // This branch is reached for status "02", which carries no period or amount extras.
            // Hiding Apply keeps onClick from forwarding them.
            submitButton.setVisibility(View.GONE);
             cancelButton.setText(getText(R.string.Ok));
            submitLayout.setGravity(Gravity.CENTER);
            listView.setVisibility(View.GONE);
            descText.setVisibility(View.VISIBLE);
            descText.setText(getIntent().getStringExtra("message"));
        }


        // Set a click listener for the homeIcon
        homeIcon.setOnClickListener(new NavClickListener(this, 0));

        // Set color filter to the homeIcon
        int color = ContextCompat.getColor(this, R.color.white);
        homeIcon.setColorFilter(color);
    }

    /**
     * Clicks are dispatched by view id. Back and Cancel (shown as OK in the text-only layout) both
     * just go back.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if(id==R.id.imv_back){
            onBackPressed();
        } else if (id==R.id.btn_submit) {
            // The eligibility screen gets the period, limit, amount and salary account exactly as
            // this screen received them, while servName is looked up again from resources.
            Intent intent = new Intent(SalaryAdvanceQualificationActivity.this, SalaryAdvanceEligibilityActivity.class);
            intent.putExtra("servName", getString(R.string.loansApplySalAdvance));
            intent.putExtra("period", getIntent().getStringExtra("period"));
            intent.putExtra("MaximumLoanlimit", getIntent().getStringExtra("MaximumLoanlimit"));
            intent.putExtra("Amount", getIntent().getStringExtra("Amount"));
            intent.putExtra("SalaryAccount",  getIntent().getStringExtra("SalaryAccount"));

            startActivity(intent);
        } else if (id==R.id.btn_cancel) {
            onBackPressed();
        }
    }
}
