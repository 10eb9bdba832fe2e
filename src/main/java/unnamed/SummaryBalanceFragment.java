/*
 * Shows a card's balance summary. Once the view exists, it sends a balance enquiry request through
 * a LoadingTask. onResponse then fills in the cardholder name, card number, currency list, net
 * available amount and a list of wallet balances. onCreateView must run first because both later
 * methods read the binding it creates. Timeouts, session and status failures and any error while
 * parsing are shown as messages instead of filling the views.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.mfmbs.integration.DropdownResultParser;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class SummaryBalanceFragment extends Fragment implements ResponseListener {
    /**
     * Assigned only by onCreateView and null before that.
     */
    public FragmentSummaryBalanceBinding binding;

    /**
     * onResponse expects this to hold the task that made the request, because the first thing it
     * does is dismiss that task's progress dialog.
     */
    public LoadingTask loadingTask;

    /**
     * Resource string naming the enquiry service; it is set in onViewCreated and passed to the
     * request builder.
     */
    public String serviceName;

    @Override
    public final void onResponse(String str) {
        // The dialog is dismissed before any check, so it also closes on timeouts and errors.
        this.loadingTask.progressDialog.dismiss();
        // The literal TIMEDOUT, compared ignoring case, ends handling with a server timeout
        // message.
        if (str.equalsIgnoreCase("TIMEDOUT")) {
            UiUtils.showMessage(getActivity(), getResources().getString(R.string.SERVER_TIMEOUT));
            return;
        }
        DropdownResultParser dropdownResultParser = new DropdownResultParser(str);
        String resultStatusMessage = dropdownResultParser.getResultStatusMessage();
        String statusCode = dropdownResultParser.getStatusCode();
        String message = dropdownResultParser.getMessage();
        try {
            // A result status of "98" ends handling with a session alert, using the server's
            // result message when it is non-empty and a default text when it is empty.
            if (resultStatusMessage.equals("98")) {
                if (dropdownResultParser.getResultMessage().equals("")) {
                    UiUtils.showSessionAlert(getActivity(), getResources().getString(R.string.SESSION_EXPIRED));
                    return;
                } else {
                    UiUtils.showSessionAlert(getActivity(), dropdownResultParser.getResultMessage());
                    return;
                }
            }
            // Any status code other than "00" shows the parser's message and stops; only "00" goes
            // on to parse that message as JSON.
            if (!statusCode.equals("00")) {
                if (statusCode.equals("01")) {
                    UiUtils.showMessage(getActivity(), message);
                    return;
                } else {
                    UiUtils.showMessage(getActivity(), message);
                    return;
                }
            }
            // On success the message field itself carries the JSON payload.
            JSONObject jSONObject = new JSONObject(message);
            JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray("wallets");
            // The set drops repeated currencies, so wallets in USD, EUR and USD give two entries,
            // in HashSet iteration order rather than wallet order. Missing wallet objects and
            // empty currency strings are skipped.
            HashSet hashSet = new HashSet();
            if (jSONArrayOptJSONArray != null) {
                for (int i = 0; i < jSONArrayOptJSONArray.length(); i++) {
                    JSONObject jSONObjectOptJSONObject = jSONArrayOptJSONArray.optJSONObject(i);
                    if (jSONObjectOptJSONObject != null) {
                        String strOptString = jSONObjectOptJSONObject.optString("currency");
                        if (!strOptString.isEmpty()) {
                            hashSet.add(strOptString);
                        }
                    }
                }
            }
            // Joins the currencies with a comma and a space and no trailing separator, for example
            // "USD, EUR"; an empty set yields an empty string.
            StringBuilder sb = new StringBuilder();
            Iterator it = hashSet.iterator();
            if (it.hasNext()) {
                sb.append((CharSequence) it.next());
                while (it.hasNext()) {
                    sb.append((CharSequence) ", ");
                    sb.append((CharSequence) it.next());
                }
            }
            String string = sb.toString();
            ((TextView) this.binding.txvCardHolderNameValue).setText(jSONObject.optString("cardholder_name"));
            ((TextView) this.binding.txvCardNumberValue).setText(getActivity().getIntent().getStringExtra("CardNumber"));
            ((TextView) this.binding.txvCurrenciesValue).setText(string);
            // If summarybalence is missing or is not an object, the next lines throw and the catch
            // block shows an error message instead.
            JSONObject jSONObject2 = (JSONObject) jSONObject.opt("summarybalence");
            ((TextView) this.binding.txvAvailableBalance).setText(getResources().getString(R.string.net_available_amount) + jSONObject2.optString("currency"));
            ((TextView) this.binding.txvAvailableBalanceValue).setText(jSONObject2.optString("currency") + " " + jSONObject2.optString("amount"));
            // Without wallets the header fields stay filled, but no adapter is attached to the
            // list.
            if (jSONArrayOptJSONArray == null || jSONArrayOptJSONArray.length() == 0) {
                return;
            }
            FragmentActivity activity = getActivity();
            WalletBalanceAdapter walletBalanceAdapter = new WalletBalanceAdapter();
            walletBalanceAdapter.activity = activity;
            // The adapter gets the raw wallets array, not the deduplicated currency set.
            walletBalanceAdapter.wallets = jSONArrayOptJSONArray;
            ((RecyclerView) this.binding.rvWalletBalances).setLayoutManager(new LinearLayoutManager(getActivity()));
            ((RecyclerView) this.binding.rvWalletBalances).setAdapter(walletBalanceAdapter);
        } catch (Exception e) {
            // Any exception while parsing or filling views shows the result message, or the error
            // message when the result message is null.
            if (dropdownResultParser.getResultMessage() != null) {
                UiUtils.showMessage(getActivity(), dropdownResultParser.getResultMessage());
            } else {
                UiUtils.showMessage(getActivity(), dropdownResultParser.getErrorMessage());
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_summary_balance, viewGroup, false);
        // i always holds the ID being looked up, so when a lookup fails the exception names that
        // view's resource.
        int i = R.id.rvWalletBalances;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.rvWalletBalances);
        if (recyclerView != null) {
            i = R.id.txvAvailableBalance;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.txvAvailableBalance);
            if (textView != null) {
                i = R.id.txvAvailableBalanceValue;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.txvAvailableBalanceValue);
                if (textView2 != null) {
                    i = R.id.txvCardHolderName;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.txvCardHolderName);
                    if (textView3 != null) {
                        i = R.id.txvCardHolderNameValue;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.txvCardHolderNameValue);
                        if (textView4 != null) {
                            i = R.id.txvCardNumber;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.txvCardNumber);
                            if (textView5 != null) {
                                i = R.id.txvCardNumberValue;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.txvCardNumberValue);
                                if (textView6 != null) {
                                    i = R.id.txvCurrencies;
                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.txvCurrencies);
                                    if (textView7 != null) {
                                        i = R.id.txvCurrenciesValue;
                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.txvCurrenciesValue);
                                        if (textView8 != null) {
                                            // The binding is built only when all nine child views
                                            // are found; if any one is missing, control falls
                                            // through to the exception.
                                            this.binding = new FragmentSummaryBalanceBinding((NestedScrollView) viewInflate, recyclerView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
                                            return viewInflate;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((TextView) this.binding.txvAvailableBalance).setTypeface(UiUtils.labelTypeface(getActivity()));
        ((TextView) this.binding.txvAvailableBalanceValue).setTypeface(UiUtils.valueTypeface(getActivity()));
        ((TextView) this.binding.txvCardNumber).setTypeface(UiUtils.labelTypeface(getActivity()));
        ((TextView) this.binding.txvCardNumberValue).setTypeface(UiUtils.valueTypeface(getActivity()));
        ((TextView) this.binding.txvCardHolderName).setTypeface(UiUtils.labelTypeface(getActivity()));
        ((TextView) this.binding.txvCardHolderNameValue).setTypeface(UiUtils.valueTypeface(getActivity()));
        ((TextView) this.binding.txvCurrencies).setTypeface(UiUtils.labelTypeface(getActivity()));
        ((TextView) this.binding.txvCurrenciesValue).setTypeface(UiUtils.valueTypeface(getActivity()));
        // The request starts as a default request for this service and the stored session, and
        // card identifiers are then added to it.
        this.serviceName = getResources().getString(R.string.CARD_BALENCE_ENQUIRY);
        GenericIntegrator genericIntegrator = ComposeUtils.createIntegrator();
        String str = this.serviceName;
        AbstractMap mapGenerateDefaultRequest = genericIntegrator.generateDefaultRequest(getActivity(), str, SessionStore.read(getActivity(), "SessionID"));
        // These extras come from the hosting activity's intent, so that activity must be started
        // with cardId, CardIndientifierType and cardType for the request to carry them.
        mapGenerateDefaultRequest.put("cardId", getActivity().getIntent().getStringExtra("cardId"));
        mapGenerateDefaultRequest.put("cardIdType", getActivity().getIntent().getStringExtra("CardIndientifierType"));
        mapGenerateDefaultRequest.put("cardType", getActivity().getIntent().getStringExtra("cardType"));
        // Without a network the request is not sent and loadingTask keeps its previous value.
        if (UiUtils.isNetworkAvailable(getActivity())) {
            this.loadingTask = new LoadingTask();
            this.loadingTask.activity = getActivity();
            this.loadingTask.host = this;
            this.loadingTask.execute(RequestParams.encode(mapGenerateDefaultRequest));
            return;
        }
        UiUtils.showMessage(getActivity(), getResources().getString(R.string.isInternetConnection));
    }
}
