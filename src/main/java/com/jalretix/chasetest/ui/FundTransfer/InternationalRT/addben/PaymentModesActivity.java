/*
 * Shows the payment modes for adding a beneficiary as a single-column list. It reuses the
 * addbenpaymenttypes layout, with the label set to the "send money" prompt. The items come from
 * the array under COUNTRY_KEYS[8] in the "selPaymentTypes" extra and are handed to ItemsAdapter
 * with the "add" argument. onResponse does nothing, since this screen starts no request.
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
import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils;

import unnamed.ToolbarClickListener;
import unnamed.ItemsAdapter;
import unnamed.ResponseListener;
import unnamed.ApiConstants;
import org.json.simple.JSONArray;
import unnamed.RequestParams;

public class PaymentModesActivity extends BaseActivity implements ResponseListener{


    /*Data Members*/
    public TextView titleText,selectWhereLabel;
    public ImageView homeButton;
    public RecyclerView paymentTypesList;
    /**
     * A json-simple array, filled only when the extra parses and the value casts.
     */
    public JSONArray paymentTypesJson;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addbenpaymenttypes);

        try {
            titleText = findViewById(R.id.txv_title);
            RecyclerView paymentTypesList = findViewById(R.id.rv_list);
            homeButton = findViewById(R.id.imv_home);
            selectWhereLabel = findViewById(R.id.txvPlCountyrList);
            // The local variable above has the same name, so "this." is what stores the view in
            // the field that is used later.
            this.paymentTypesList = findViewById(R.id.rvpaymentTypes);
            selectWhereLabel = findViewById(R.id.txvPlCountyrList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.imv_back).setOnClickListener(new ToolbarClickListener(this, 1));

        //Set title
        String header = getIntent().getStringExtra("header");
        titleText.setText(header);
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));

        selectWhereLabel.setText(R.string.selWhere);
        selectWhereLabel.setTypeface(Typeface.createFromAsset(getAssets(), "Outfit-Regular.ttf"));
        // This replaces the text set two lines above, so the label ends up showing
        // selWhereSendMny.
        selectWhereLabel.setText(getResources().getString(R.string.selWhereSendMny));

        try {

            getIntent().getStringExtra("data");
            // The parsed object is read only for the COUNTRY_KEYS[8] entry.
            RequestParams dataObj = StringUtils.convertToJSONObjectUsingJsonObjString(getIntent().getStringExtra("selPaymentTypes"));
            // The value under COUNTRY_KEYS[8] must be a JSONArray. A bad cast or bad JSON
            // is logged, and the list is shown with no adapter.
            this.paymentTypesJson = (JSONArray) dataObj.get(ApiConstants.COUNTRY_KEYS[8]);

            // Span count 1 gives one item per row.
            paymentTypesList.setLayoutManager(new GridLayoutManager(PaymentModesActivity.this, 1));
            paymentTypesList.setAdapter(new ItemsAdapter(PaymentModesActivity.this,this.paymentTypesJson
                    , "add"));

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The home button uses listener code 0 and the back arrow code 1, both through
        // ToolbarClickListener.
        homeButton.setOnClickListener(new ToolbarClickListener(this, 0));
        homeButton.setColorFilter(ContextCompat.getColor(PaymentModesActivity.this, R.color.white));
    }




    @Override
    public final void onResponse(String result) {
        // This screen sends no requests of its own.
    }
}
