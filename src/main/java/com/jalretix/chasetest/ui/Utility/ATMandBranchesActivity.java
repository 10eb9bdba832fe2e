/*
 * Shows a numbered list of locations, such as branches, ATMs or agents, built from JSON stored in
 * shared preferences, and opens a map app for the tapped row. onCreate wires the header buttons,
 * then calls parseLocations. parseLocations fills four parallel lists and sets the title. onCreate
 * pairs each numbered name with its address for BranchListAdapter2. onItemClick uses the row
 * position as an index into the same parallel lists.
 */
package com.jalretix.chasetest.ui.Utility;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalretix.chasetest.ui.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BranchListAdapter2;
import unnamed.IndexClickListener;
import org.json.simple.JSONArray;
import unnamed.JsonParser2;
import unnamed.LocationRecord;
import unnamed.RequestParams;
import unnamed.StringPair;

public class ATMandBranchesActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    public TextView title;
    /**
     * names, addresses, latitude and longitude are parallel: each parsed record appends to all
     * four, so index i in each describes the same location.
     */
    public ArrayList names;
    public ArrayList addresses;
    public ArrayList latitude;
    public ArrayList longitude;
    public ArrayList listItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getApplicationContext();

        setContentView(R.layout.branchlist);

        try {
            getSharedPreferences("myPrefs", MODE_PRIVATE).getString("VALUETHEME", "Standard Theme");

            RelativeLayout header = findViewById(R.id.headertitle);
            String TAG = AppUtils.TAG;

            Typeface custom_font = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");

            ImageButton backButton = findViewById(R.id.ablistbackmen);
            backButton.setVisibility(View.VISIBLE);
            title = findViewById(R.id.ablistitle);
            title.setTypeface(custom_font);

            backButton.setOnClickListener(new IndexClickListener(this, 0));

            ImageView imv_home = findViewById(R.id.imv_home);
            imv_home.setOnClickListener(new IndexClickListener(this, 1));
            imv_home.setColorFilter(ContextCompat.getColor(this, R.color.white));


            // A missing "VALUELIST" key gives an empty string, so parsing always receives a
            // non-null string.
            String dummy_response = getSharedPreferences("myPrefs",
                    MODE_PRIVATE).getString(
                    "VALUELIST",
                    ""
            );
            String resultData = "";
            if (dummy_response != null)
                resultData = dummy_response;
            // This must run after title is bound, because parseLocations writes the header text.
            parseLocations(resultData);
            String[] values = new String[names.size()];
            for (int i = 0; i < names.size(); i++) {
                values[i] = names.get(i).toString();
            }
            String[] values1 = new String[addresses.size()];

            for (int i = 0; i < addresses.size(); i++) {
                values1[i] = addresses.get(i).toString();
            }
            // Prefixes a 1-based number, so a name "Main St" at index 0 becomes "1.Main St".
            List<String> newList = new ArrayList<String>();
            for (int i = 0; i < values.length; i++) {
                newList.add(String.valueOf(i + 1) + "." + values[i]);
            }

            ListView listView = findViewById(R.id.brListView);
            listView.setVisibility(View.VISIBLE);
            listItems = new ArrayList();
            // Pairs the numbered name with the address at the same index, so row order matches the
            // order of the parsed records.
            for (int i = 0; i < newList.size(); i++) {
                String first = newList.get(i);
                String second = values1[i];
                StringPair pairStrings = new StringPair(first, second);
                listItems.add(pairStrings);
            }
            // The adapter is configured through its fields before it is attached to the list.
            final ArrayList list = listItems;
            BranchListAdapter2 adapter = new BranchListAdapter2();
            adapter.typeface = Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf");
            adapter.activity = this;
            adapter.items = list;
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        } catch (Exception ex) {
            String TAG = AppUtils.TAG;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.locator_menu, menu);
        return true;
    }

    /**
     * The position indexes latitude, longitude and names directly, which works because rows were
     * built in record order.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Double latitude2 = Double.valueOf(latitude.get(position).toString());
        Double longitude2 = Double.valueOf(longitude.get(position).toString());
        String name = names.get(position).toString();
        // For example, latitude 1.5, longitude 2.25 and name "Main St" give
        // "geo:1.5,2.25?q=1.5,2.25(Main%20St)". Uri.encode keeps spaces and brackets in the name
        // from breaking the label.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latitude2 + "," + longitude2 + "?q=" + latitude2 + "," + longitude2 + "(" + Uri.encode(name) + ")"));
        startActivity(intent);
    }

    /**
     * Creates new lists on every call, so a repeated parse replaces earlier results instead of
     * adding to them.
     */
    public void parseLocations(String resultString) {
        try {
            names = new ArrayList<String>();
            addresses = new ArrayList<String>();
            latitude = new ArrayList<String>();
            longitude = new ArrayList<String>();

            JsonParser2 jsonParser = new JsonParser2(2);
            JSONArray jsonArray = (JSONArray) jsonParser.parse(resultString);
            for (int i = 0; i < jsonArray.size(); i++) {
                LocationRecord lrec = new LocationRecord();
                // Each array element is turned back into text and parsed again as RequestParams
                // before LocationRecord reads it.
                RequestParams jsonObject = (RequestParams) jsonParser.parse(jsonArray.get(i).toString());
                lrec.fromJson(jsonObject);
                // The title is rewritten for every record, so the type of the last record wins.
                // "Branch" gives "Locate Us - Branches" and "ATM" gives "Locate Us - ATM's".
                if (lrec.type.equalsIgnoreCase("Branch")) {
                    title.setText("Locate Us - " + lrec.type + "es");
                } else if (lrec.type.equalsIgnoreCase("ATM")) {
                    title.setText("Locate Us - " + lrec.type + "'s");
                } else {
                    title.setText("Locate Us - " + lrec.type + "'s");
                }
                // A distance of -1 means no distance is shown. Otherwise the hours and the
                // distance rounded to whole km are added, for example 3.6 becomes "4KM".
                if (lrec.distance != -1) {
                    names.add(lrec.name.trim() + " ");
                    addresses.add(lrec.address.trim() + "\nWorking Hrs:" + lrec.workingHours.trim() + "\n" + Math.round(lrec.distance) + "KM");
                    latitude.add(lrec.latitude);
                    longitude.add(lrec.longitude);
                } else {
                    names.add(lrec.name.trim());
                    // Agent records leave out working hours.
                    if (lrec.type.equalsIgnoreCase("Agent")) {
                        addresses.add("Address:" + lrec.address.trim() + "\n");
                    } else {
                        addresses.add("Address:" + lrec.address.trim() + "\n" + "Working Hours:" + lrec.workingHours + "\n");
                    }
                    latitude.add(lrec.latitude);
                    longitude.add(lrec.longitude);
                }

            }
        } catch (Exception ex) {
            String TAG = AppUtils.TAG;
        }
    }
}
