/*
 * Lists sweeps passed in as JSON text under "sweepsList", which SweepsTypeListActivity fills after
 * a View request, with "servName" as the title. Each array element becomes a SweepItem, and the
 * list goes to a SweepListAdapter. Back and home icons use SweepsHomeClickListener with codes 1
 * and 0.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.SweepItem;
import unnamed.SweepListAdapter;
import unnamed.SweepsHomeClickListener;

public class ViewSweepsActivity extends BaseActivity {

    public TextView titleView;
    public RecyclerView recyclerView;
    public ImageView homeImage;

    public ArrayList<SweepItem> sweepItems;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String globalValue = AppUtils.globalValue;
        setContentView(R.layout.activity_menu);
        try {
            titleView = findViewById(R.id.txv_title);
            recyclerView = findViewById(R.id.rv_list);
            homeImage = findViewById(R.id.imv_home);
            findViewById(R.id.imv_back).setOnClickListener(new SweepsHomeClickListener(this,1));
        } catch (Exception e) {
            e.printStackTrace();
        }

        titleView.setText(getIntent().getStringExtra("servName"));
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        sweepItems = new ArrayList<>();
        // A JSONException from malformed sweepsList text is printed and stops the loop, so only
        // the sweeps parsed before it are shown.
        try {
            JSONObject obj = null;
            JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("sweepsList"));
            for (int i=0;i<jsonArray.length();i++) {
                obj = jsonArray.getJSONObject(i);
                // Keys here are capitalised (FromAccount, ToAccount, and so on), and optString
                // turns any absent one into an empty string rather than an error.
                String fromAccount = StringUtils.noNullString(obj.optString("FromAccount"));
                String toAccount = StringUtils.noNullString(obj.optString("ToAccount"));
                String amount = StringUtils.noNullString(obj.optString("Amount"));
                String frequency = StringUtils.noNullString(obj.optString("Frequency"));
                String id = StringUtils.noNullString(obj.optString("ID"));
                String startDate = StringUtils.noNullString(obj.optString("StartDate"));
                String endDate = StringUtils.noNullString(obj.optString("EndDate"));
                String remarks = StringUtils.noNullString(obj.optString("Remarks"));
                String sweepType = StringUtils.noNullString(obj.optString("SweepType"));
                String sweepName = StringUtils.noNullString(obj.optString("SweepName"));
                // Arguments are positional: from, to, amount, frequency, ID, start date, end date,
                // remarks, sweep type. Swapping two would silently put values in the wrong fields.
                sweepItems.add(new SweepItem(fromAccount, toAccount, amount, frequency,id,startDate, endDate, remarks,sweepType));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SweepListAdapter adapter = new SweepListAdapter();
        // The adapter holds the sweepItems list itself rather than a copy.
        adapter.items = sweepItems;
        adapter.context = this;
        recyclerView.setAdapter(adapter);

        homeImage.setOnClickListener(new SweepsHomeClickListener(this,0));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

}
