/*
 * Handles row clicks for seven list adapter types with a single listener class. The switchIndex
 * given at construction decides which adapter type the stored adapter is cast to, and position
 * picks the clicked row from that adapter's list. Some cases open another activity with the row's
 * data as extras; others set fields on the host activity and start a request. A switchIndex that
 * does not match the adapter's real type fails with ClassCastException on click.
 */
package unnamed;

import org.json.simple.JSONArray;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.addben.AddBenPaymentTypes;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.addben.PaymentModesActivity;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.transfer.FTInternationalRTBankFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.transfer.TRansferPaymentModesActivity;
import com.jalretix.chasetest.ui.MoreServices.DeleteStandingOrder;
import com.jalretix.chasetest.ui.MoreServices.DeleteSweepsActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.AbstractMap;

public final class RowClickListener implements View.OnClickListener {
    public final int switchIndex;
    /**
     * Held as the base type and cast in each case, so one listener class fits any of the supported
     * adapters.
     */
    public final RecyclerView.Adapter adapter;
    public final int position;

    public RowClickListener(RecyclerView.Adapter adapter, int position, int switchIndex) {
        this.switchIndex = switchIndex;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switchIndex) {
            case 0:
                BeneficiaryAdapter owner = (BeneficiaryAdapter) this.adapter;
                RequestParams params = (RequestParams) owner.filteredList.get(this.position);
                Intent intent = new Intent(owner.context, FTInternationalRTBankFormActivity.class);
                // getClass() here acts as a null check: a null row throws NullPointerException
                // before the intent is filled.
                params.getClass();
                // The row goes in as formatMap output and the adapter's fee list as its JSON
                // string form.
                intent.putExtra("data", RequestParams.formatMap(params));
                JSONArray list = owner.feeList;
                list.getClass();
                intent.putExtra("transactionList", JSONArray.toJSONString(list));
                owner.context.startActivity(intent);
                break;
            case 1:
                MenuAdapter owner2 = (MenuAdapter) this.adapter;

                Object item = owner2.callback;
                String label = owner2.items.get(this.position).label;

                item.getClass();
                break;
            case 2:
                CountryListAdapter owner3 = (CountryListAdapter) this.adapter;
                AbstractMap map = (RequestParams) owner3.filteredCountries.get(this.position);
                Intent intent2 = new Intent(owner3.activity, PaymentModesActivity.class);
                map.getClass();
                intent2.putExtra("selPaymentTypes", RequestParams.formatMap(map));
                // The row must hold a value under mapKeys[9], or toString throws
                // NullPointerException; the "header" extra is forwarded unchanged from the current
                // activity's intent.
                intent2.putExtra(CardTypes.extraKeys[0], map.get(CardTypes.mapKeys[9]).toString());
                intent2.putExtra("header", owner3.activity.getIntent().getStringExtra("header"));
                owner3.activity.startActivity(intent2);
                break;
            case 3:
                StandingOrderAdapter owner4 = (StandingOrderAdapter) this.adapter;
                DeleteStandingOrder activity = owner4.listener;
                StandingOrderItem item2 = owner4.items.get(this.position);
                activity.serviceName = activity.getString(R.string.delete_standing_order);
                String selected = item2.recordId;
                AbstractMap map2 = new RequestParams();
                GenericIntegrator integrator = new GenericIntegrator();
                if (activity.serviceName.equals(activity.getString(R.string.delete_standing_order))) {
                    map2 = integrator.generateDefaultRequest(activity, activity.getString(R.string.STANDING_ORDER_DELETE_CONFIRMATION), SessionStore.getValue(activity, "SessionID"));
                    map2.put("SelectRocordToDelete", selected);
                }
                // Without a network connection no task is created and only a message is shown;
                // otherwise the new LoadingTask is stored on the activity as loadingDialog and
                // given the activity as both activity and host before it executes.
                if (AppUtils.isNetworkAvailable(activity)) {
                    LoadingTask loadingTask = new LoadingTask();
                    activity.loadingDialog = loadingTask;
                    loadingTask.activity = activity;
                    loadingTask.host = activity;
                    loadingTask.execute(RequestParams.formatMap(map2));
                } else {
                    AppUtils.showMessage(activity, activity.getResources().getString(R.string.isInternetConnection));
                }
                break;
            case 4:
                SweepsAdapter owner5 = (SweepsAdapter) this.adapter;
                DeleteSweepsActivity activity2 = owner5.listener;
                SweepItem sweep = owner5.items.get(this.position);
                activity2.serviceName = activity2.getString(R.string.delete_sweeps);
                String sweepId = sweep.sweepId;
                AbstractMap map3 = new RequestParams();
                GenericIntegrator integrator2 = new GenericIntegrator();
                if (activity2.serviceName.equals(activity2.getString(R.string.delete_sweeps))) {
                    map3 = integrator2.generateDefaultRequest(activity2, activity2.getString(R.string.DELETE_SWEEP_CONFIRMATION), SessionStore.getValue(activity2, "SessionID"));
                    // Mirrors the standing-order case: the sweep ID takes the place of the record
                    // ID, and the same network check decides between running a LoadingTask and
                    // showing the no-connection message.
                    map3.put("SweepID", sweepId);
                }
                if (AppUtils.isNetworkAvailable(activity2)) {
                    LoadingTask loadingTask2 = new LoadingTask();
                    activity2.loadingDialog = loadingTask2;
                    loadingTask2.activity = activity2;
                    loadingTask2.host = activity2;
                    loadingTask2.execute(RequestParams.formatMap(map3));
                } else {
                    AppUtils.showMessage(activity2, activity2.getResources().getString(R.string.isInternetConnection));
                }
                break;
            case 5:
                ItemsAdapter owner6 = (ItemsAdapter) this.adapter;
                // Category "FT" in any letter case submits the chosen mode directly on the
                // transfer screen, which requires owner6.activity to be a
                // TRansferPaymentModesActivity; any other category opens AddBenPaymentTypes
                // instead.
                boolean equalsIgnoreCase = owner6.category.equalsIgnoreCase("FT");
                int position = this.position;
                if (equalsIgnoreCase) {
                    AbstractMap map4 = (RequestParams) owner6.items.get(position);
                    TRansferPaymentModesActivity activity3 = (TRansferPaymentModesActivity) owner6.activity;
                    activity3.getClass();
                    // Any exception inside is caught and ignored; a row without "modeCode" throws
                    // before extraValue is set, so that click has no effect.
                    try {
                        activity3.extraValue = map4.get("modeCode").toString();
                        activity3.selectedMode = PaymentFieldKeys.MASTER_CARD_PAYMENT_KEYS[1];
                        activity3.submitRequest();
                    } catch (Exception e) {
                    }
                } else {
                    AbstractMap map5 = (RequestParams) owner6.items.get(position);
                    Intent intent3 = new Intent(owner6.activity, AddBenPaymentTypes.class);
                    map5.getClass();
                    intent3.putExtra("data", RequestParams.formatMap(map5));
                    intent3.putExtra("header", owner6.activity.getIntent().getStringExtra("header"));
                    String[] keys = CardTypes.extraKeys;
                    intent3.putExtra(keys[0], owner6.activity.getIntent().getStringExtra(keys[0]));
                    // The row's mapKeys[2] value becomes the extraKeys[2] extra, while
                    // extraKeys[0] is copied from the current intent.
                    intent3.putExtra(keys[2], map5.get(CardTypes.mapKeys[2]).toString());
                    owner6.activity.startActivity(intent3);
                }
                break;
            // Any switchIndex other than 0 to 5 lands here.
            default:
                PaymentTypesAdapter owner7 = (PaymentTypesAdapter) this.adapter;
                AbstractMap map6 = (RequestParams) owner7.items.get(this.position);
                AddBenPaymentTypes activity4 = owner7.activity;
                activity4.getClass();
                // Failures while building selCode or inside requestPaymentTypes are caught and
                // ignored, though fields already assigned keep their new values.
                try {
                    Intent intent4 = activity4.getIntent();
                    String[] keys2 = CardTypes.extraKeys;
                    // selCode joins three parts with "_": extras "A" and "C" with row value "B"
                    // give "A_B_C"; a missing extra is null, which string concatenation renders as
                    // "null", giving "null_B_C".
                    activity4.selCode = intent4.getStringExtra(keys2[0]) + "_" + map6.get(CardTypes.mapKeys[5]).toString() + "_" + activity4.getIntent().getStringExtra(keys2[2]);
                    activity4.requestType = PaymentFieldKeys.MASTER_CARD_ADD_BEN_KEYS[0];
                    activity4.requestPaymentTypes();
                } catch (Exception e2) {
                }
                break;
        }
    }
}
