/*
 * Lists savings goals passed in as JSON text under the "goalList" extra. Each array element
 * becomes a GoalItem2 holding account, saved amount, goal amount, name and accrued interest, and
 * the list is handed to a GoalListAdapter. Back and home icons use ViewGoalClickListener with
 * codes 1 and 0.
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
import unnamed.GoalItem2;
import unnamed.GoalListAdapter;
import unnamed.ViewGoalClickListener;

public class ViewGoal extends BaseActivity {

    public TextView titleView;
    public RecyclerView recyclerView;
    public ImageView homeImage;

    public ArrayList<GoalItem2> goalItems;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String globalValue = AppUtils.globalValue;
        setContentView(R.layout.activity_view_goal);
        try {
            titleView = findViewById(R.id.txv_title);
            recyclerView = findViewById(R.id.rv_list);
            homeImage = findViewById(R.id.imv_home);
            findViewById(R.id.imv_back).setOnClickListener(new ViewGoalClickListener(this,1));
        } catch (Exception e) {
            e.printStackTrace();
        }

        titleView.setText(R.string.view_my_platinum_saver);
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        goalItems = new ArrayList<>();
        // A JSONException from malformed goalList text or from an element lacking a key is printed
        // and stops the loop. The screen then shows only the goals read before the failure.
        try {
            JSONObject obj = null;
            JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("goalList"));
            for (int i=0;i<jsonArray.length();i++) {
                obj = jsonArray.getJSONObject(i);
                // getString throws for an absent key, so every element must carry all five fields,
                // unlike the optString reads in the other list screens.
                String goalAccount = StringUtils.noNullString(obj.getString("GoalAccount"));
                String savedAmount = StringUtils.noNullString(obj.getString("SavedAmount"));
                String goalAmount = StringUtils.noNullString(obj.getString("GoalAmount"));
                String goalName = StringUtils.noNullString(obj.getString("GoalName"));
                String accuredInterest = StringUtils.noNullString(obj.getString("AccuredInterest"));
                GoalItem2 goalItem = new GoalItem2();
                goalItem.goalAccount = goalAccount;
                goalItem.savedAmount = savedAmount;
                goalItem.goalAmount = goalAmount;
                goalItem.goalName = goalName;
                goalItem.accuredInterest = accuredInterest;
                goalItems.add(goalItem);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        GoalListAdapter adapter = new GoalListAdapter();
        // The adapter is given the goalItems list itself rather than a copy, so later changes to
        // goalItems change the adapter's data.
        adapter.items = goalItems;
        adapter.context = this;
        recyclerView.setAdapter(adapter);

        homeImage.setOnClickListener(new ViewGoalClickListener(this,0));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));
    }

}
