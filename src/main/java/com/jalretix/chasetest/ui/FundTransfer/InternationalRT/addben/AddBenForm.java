package com.jalretix.chasetest.ui.FundTransfer.InternationalRT.addben;

import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.edit.EditBenForm;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.AbstractMap;

import unnamed.AppUtils;
import unnamed.DynamicBiller;
import unnamed.LoadingTask;
import unnamed.PaymentFieldKeys;
import unnamed.RequestParams;
import unnamed.SessionStore;

/**
 * International RT add-beneficiary form: the server-driven fields of the payment type chosen
 * ("data" extra, as EditBenForm builds them), sent as a new beneficiary under the type's form id
 * ("selCode"). Its reply opens the confirmation, whose OTP step adds the beneficiary.
 */
public class AddBenForm extends EditBenForm {

    /** Builds the form, then fills the fields the account look-up answered ("message": lookupDetails). */
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String lookup = getIntent().getStringExtra("message");
        if (lookup == null || textFieldModels == null) return;
        try {
            org.json.JSONObject details = new org.json.JSONObject(lookup);
            for (int i = 0; i < textFieldCount; i++) {
                String value = details.optString(((DynamicBiller) textFieldModels.get(i)).FieldName);
                if (!value.isEmpty()) textFields[i].setText(value);
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void submitForm(RequestParams paramMap, String serviceCode) {
        String[] keys = PaymentFieldKeys.MASTER_CARD_ADD_BEN_KEYS;
        AbstractMap request = new GenericIntegrator().generateDefaultRequest(this, keys[1], SessionStore.getString(this, "SessionID"));
        request.put(keys[4], getIntent().getStringExtra("selCode"));
        request.put(keys[5], paramMap);
        if (AppUtils.isNetworkConnected(this)) {
            requestTask = new LoadingTask();
            requestTask.activity = this;
            requestTask.host = this;
            requestTask.execute(RequestParams.toJsonString(request));
        } else {
            AppUtils.showAlert(this, getResources().getString(R.string.isInternetConnection));
        }
    }

    @Override
    public String finalService() {
        return PaymentFieldKeys.MASTER_CARD_ADD_BEN_KEYS[2];
    }

    // cards (ClickDispatcher kind 0): the field a picked contact fills, and the contact picker
    public static int currentEditIndex;

    public void pickContact() {
        startActivityForResult(new android.content.Intent(android.content.Intent.ACTION_PICK,
                android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 1);
    }
}
