package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.HashMap;

/**
 * Asks the bank for its branches, ATMs and agents (service LOCATE_US) with the fields of params
 * (search type, position), showing a progress dialog; the reply goes to listener.
 */
public class NearMeRequestTask extends AsyncTask<String, Void, String> {
    public Activity context;
    public NearMeResultListener listener;
    public HashMap params;
    public ProgressDialog progressDialog;

    @Override
    public final void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.findLoc));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public final String doInBackground(String... keyword) {
        try {
            RequestParams request = new GenericIntegrator().generateDefaultRequest(context, context.getString(R.string.LOCATE_US), "0");
            if (params != null) {
                request.putAll(params);
            }
            return AppUtils.sanitize(BaseUrlProvider.sendRequest(context, AppUtils.prepareRequest(RequestParams.serialize(request))));
        } catch (Exception e) {
            return "TIMEDOUT";
        }
    }

    @Override
    public final void onPostExecute(String result) {
        listener.onNearMeResult(result);
    }
}
