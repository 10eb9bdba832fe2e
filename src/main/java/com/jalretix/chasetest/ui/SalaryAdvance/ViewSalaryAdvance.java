/*
 * Lists the user's current salary advance as label and value rows, parsed from the "message" extra
 * the list screen copies from the server reply. The message is split the same way as on the
 * qualification screen, and entries with fewer than two parts are skipped. The submit button opens
 * RepaySalaryAdvanceForm, passing on the due and outstanding amounts this screen received
 * unchanged. The back icon simply goes back.
 */
package com.jalretix.chasetest.ui.SalaryAdvance;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

public class ViewSalaryAdvance extends BaseActivity implements View.OnClickListener {

    public TextView titleText;
    public RecyclerView listView;
    public ImageView homeIcon;
    public Button submitButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.tag;


        setContentView(R.layout.activity_view_salary_advance);
        try {
            // Reference the text view
            titleText = findViewById(R.id.txv_title);
            listView = findViewById(R.id.rv_list);

            homeIcon = findViewById(R.id.imv_home);
            submitButton = findViewById(R.id.btn_submit);

            //Back icon
            findViewById(R.id.imv_back).setOnClickListener(this);

            findViewById(R.id.btn_submit).setOnClickListener(this);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        //set title
        titleText.setText(R.string.loans_view_salary_advance);

        //Set fonts
        titleText.setTypeface(Typeface.createFromAsset(ViewSalaryAdvance.this.getAssets(), "Outfit-Regular.ttf"));
        submitButton.setTypeface(Typeface.createFromAsset(ViewSalaryAdvance.this.getAssets(), "Outfit-Regular.ttf"));

        ArrayList<ConfirmationItem> confirmationItems = new ArrayList<>();
        // "message" must be present, because trim would throw on a null extra. The list screen
        // always sets it on the view path.
        String[] values = SplitDataClass.split(getIntent().getStringExtra("message").trim(), "|$|");

        for (int i = 0; i < values.length; i++) {
            String[] vals = SplitDataClass.split(values[i].trim(), "|$");
            // Only entries that split into at least two parts become rows, and extra parts past
            // the second are dropped.
            if (vals.length > 1) {
                ConfirmationItem confirmationItem = new ConfirmationItem(vals[0], vals[1]);
                confirmationItems.add(confirmationItem);
            }
        }

        // Create and set the adapter to the RecyclerView
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(new SalaryAdvanceAdapter(this, confirmationItems));

        // Set a click listener for the homeIcon
        homeIcon.setOnClickListener(new NavClickListener(this, 10));

        // Set color filter to the homeIcon
        int color = ContextCompat.getColor(this, R.color.white);
        homeIcon.setColorFilter(color);
    }

    /**
     * Only the back icon and the submit button are registered with this listener. Any other id
     * falls through with no action.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imv_back) {
            onBackPressed();
        } else if (id == R.id.btn_submit) {
                // The amounts come from the parser in the list screen and are passed on without
                // change, so the repay form sees the same values shown on the list screen.
                Intent intent = new Intent(ViewSalaryAdvance.this,RepaySalaryAdvanceForm.class);
            intent.putExtra("DueAmount", getIntent().getStringExtra("DueAmount"));
            intent.putExtra("OutstandingAmount", getIntent().getStringExtra("OutstandingAmount"));
            startActivity(intent);
        }
    }
}
