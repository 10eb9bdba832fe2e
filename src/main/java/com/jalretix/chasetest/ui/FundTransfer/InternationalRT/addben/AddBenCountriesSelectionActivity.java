/*
 * Shows the country picker for adding an international beneficiary, filled from the "data" and
 * "header" extras sent by the menu screen. Each entry in the parsed country array is sorted into
 * one of two lists by its `TYPE_KEYS[0]` value. Each list is then bound to its own
 * `CountryListAdapter` in a one-column grid. A single search field gets a `MultiTextWatcher`
 * holding both adapters.
 */
package com.jalretix.chasetest.ui.FundTransfer.InternationalRT.addben;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;
import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils;

import unnamed.AppUtils;
import unnamed.ButtonClickListener;
import unnamed.CardTypes;
import unnamed.CountryListAdapter;
import org.json.simple.JSONArray;
import unnamed.MultiTextWatcher;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.ResponseListener;

public class AddBenCountriesSelectionActivity extends BaseActivity implements ResponseListener {
    /**
     * Filled once in `onCreate` with entries whose `TYPE_KEYS[0]` value equals `TYPE_KEYS[1]`
     * ignoring case; `countryItems` receives every other entry.
     */
    public final JSONArray plCountryItems = new JSONArray();
    public final JSONArray countryItems = new JSONArray();
    public TextView titleText;
    public ImageView homeImage;
    public RecyclerView plCountryList;
    public RecyclerView countryList;
    public NoMenuEditText searchEdit;
    public TextView descText;
    public JSONArray allCountries;

    @Override
    public final void onResponse(String result) {
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String sharedValue = AppUtils.sharedValue;

        setContentView(R.layout.add_ben_countries_selection);
        try {
            titleText = findViewById(R.id.txv_title);

            RecyclerView listView = findViewById(R.id.rv_list);

            homeImage = findViewById(R.id.imv_home);

            TextView plCountyrList = findViewById(R.id.txvPlCountyrList);
            plCountryList = findViewById(R.id.rvPlCountyList);

            TextView countyrList = findViewById(R.id.txvCountyrList);
            countryList = findViewById(R.id.rvCountryList);

            descText = findViewById(R.id.txvSelRecCountry);

            searchEdit = findViewById(R.id.edtSpinItemSearch);

        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.imv_back).setOnClickListener(new ButtonClickListener(this, 1));

        // The menu screen passes the `add_ben_international` string here; a missing extra leaves
        // the title text empty.
        String header = getIntent().getStringExtra("header");

        titleText.setText(header);

        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        descText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        try {
            // "data" must be a JSON object string whose COUNTRY_KEYS[1] entry is a JSONArray.
            // Otherwise the catch is hit before any adapter or search watcher is attached.
            allCountries = (JSONArray) StringUtils.convertToJSONObjectUsingJsonObjString(getIntent().getStringExtra("data"))
                    .get(PaymentFieldKeys.COUNTRY_KEYS[1]);
            // Example: three entries, two of which match `TYPE_KEYS[1]`, leave two items in
            // `plCountryItems` and one in `countryItems`. A failing cast or a missing type value
            // throws into the catch after earlier entries were added, with no adapters attached.
            for (int i = 0; i < allCountries.size(); i++) {
                RequestParams countries = (RequestParams) allCountries.get(i);
                if (countries.get(CardTypes.TYPE_KEYS[0]).toString().equalsIgnoreCase(CardTypes.TYPE_KEYS[1])) {
                    plCountryItems.add(countries);
                } else {
                    countryItems.add(countries);
                }
            }

            // A span count of 1 lays each grid out as a single column.
            plCountryList.setLayoutManager(new GridLayoutManager(this, 1));
            countryList.setLayoutManager(new GridLayoutManager(this, 1));

            // Both adapters get the same flag pair, so the two lists differ only in their data.
            CountryListAdapter countryListAdapter = new CountryListAdapter(this,
                    plCountryItems, new boolean[]{false, true});

            plCountryList.setAdapter(countryListAdapter);

            CountryListAdapter adapter = new CountryListAdapter(this,
                    countryItems, new boolean[]{false, true});

            countryList.setAdapter(adapter);

            // Built with both adapters, so text changes in the one search field are handed to the
            // watcher along with both lists.
            searchEdit.addTextChangedListener(new MultiTextWatcher(0, countryListAdapter, adapter));
        } catch (Exception e) {

            e.printStackTrace();
        }
        // Attached after the try block, so the home button works even when the country data fails
        // to parse.
        homeImage.setOnClickListener(new ButtonClickListener(this, 0));
        homeImage.setColorFilter(ContextCompat.getColor(this, R.color.white));

    }
}
