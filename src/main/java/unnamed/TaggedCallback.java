/*
 * Dispatches a list row tap to one of four screens. Kind 1 is the card statement menu, 3 the
 * dashboard banner, 8 the loan list, and any other value the boost list. Each branch reads the
 * tapped index and does one of three things: opens another activity with the extras it needs,
 * shows a message or toast, or starts a server request through the screen. The callback holds no
 * state of its own beyond kind and target.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.MoreServices.loans.LoanListActivity;
import com.jalretix.chasetest.ui.MoreServices.loans.MBoostApplyNewActivity;
import com.jalretix.chasetest.ui.MoreServices.loans.MfukoniBoostListActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.CommonCardSelectionActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.statements.CardFullSelectionActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.statements.CardMiniSelectionActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.statements.CardStatementListActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.SalaryAdvance.SalaryAdvanceListActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

/**
 * Row taps of the menus built as (screen, kind), through RecyclerTouchListener; kind names the
 * screen and target is cast to it. The other callbacks merged into this class stay in
 * TaggedCallbackLibraryMembers.java.
 */
public final class TaggedCallback implements ItemClickListener {

    // Selects which of the wrapped callbacks this instance performs.
    public final int kind;

    public final Object target;

    public TaggedCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onItemClick(int index) {
        int kind = this.kind;
        Object target = this.target;
        // In case 1, case 8 and the default case, an index with no matching branch does nothing at
        // all.
        switch (kind) {
            case 1:
                int code = CardStatementListActivity.unusedCode;
                CardStatementListActivity cardStatementListActivity = (CardStatementListActivity) target;
                // Index 0 opens the common card selection, 1 the mini selection and 2 the full
                // selection. All three copy the cardList and cardType extras from this screen's
                // incoming intent.
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            Intent intent3 = new Intent(cardStatementListActivity, CardFullSelectionActivity.class);
                            intent3.putExtra("cardList", cardStatementListActivity.getIntent().getStringExtra("cardList"));
                            intent3.putExtra("cardType", cardStatementListActivity.getIntent().getStringExtra("cardType"));
                            cardStatementListActivity.startActivity(intent3);
                        }
                    } else {
                        Intent intent4 = new Intent(cardStatementListActivity, CardMiniSelectionActivity.class);
                        intent4.putExtra("cardList", cardStatementListActivity.getIntent().getStringExtra("cardList"));
                        intent4.putExtra("cardType", cardStatementListActivity.getIntent().getStringExtra("cardType"));
                        cardStatementListActivity.startActivity(intent4);
                    }
                } else {
                    Intent intent5 = new Intent(cardStatementListActivity, CommonCardSelectionActivity.class);
                    intent5.putExtra("cardList", cardStatementListActivity.getIntent().getStringExtra("cardList"));
                    // The header follows cardType. When it equals CardTypes.TYPES[1], ignoring
                    // case, the billing-cycle title is used; otherwise the wallet-balance title is
                    // used.
                    if (cardStatementListActivity.getIntent().getStringExtra("cardType").equalsIgnoreCase(CardTypes.TYPES[1])) {
                        intent5.putExtra("header", cardStatementListActivity.getResources().getString(R.string.billing_cycle));
                    } else {
                        intent5.putExtra("header", cardStatementListActivity.getResources().getString(R.string.view_wallet_balance));
                    }
                    intent5.putExtra("cardType", cardStatementListActivity.getIntent().getStringExtra("cardType"));
                    cardStatementListActivity.startActivity(intent5);
                }
                break;
            case 3:
                // The dashboard's banner pager: page 0 opens the family SDK, page 1 the card
                // reward points; both ask the server for a token first.
                DashboardActivity dashboardActivity = (DashboardActivity) target;
                // Index 0 yields the literal Family, and every other index, such as 1 or 4, yields
                // the csRewardPoint string.
                dashboardActivity.requestType2 = index == 0 ? "Family" : dashboardActivity.getString(R.string.csRewardPoint);
                dashboardActivity.sendRequest2();
                break;
            case 8:
                int value = LoanListActivity.DEFAULT_VALUE;
                LoanListActivity loanListActivity = (LoanListActivity) target;
                // Indexes 0 and 2 only show a coming-soon toast. Index 1 opens the salary advance
                // list with its service name, and index 3 refreshes the account balance.
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index == 3) {
                                // The action is stored on the screen before the request is built
                                // with the session's SessionID and sent.
                                loanListActivity.requestAction = "ACCOUNT_BALANCE_REFRESH";
                                GenericIntegrator genericIntegrator = ComposeUtils.createIntegrator();
                                genericIntegrator.generateDefaultRequest(loanListActivity, "ACCOUNT_BALANCE_REFRESH", SessionStore.getValue(loanListActivity, "SessionID"));
                                RequestParams generateDefaultRequest = genericIntegrator.generateDefaultRequest(loanListActivity, "ACCOUNT_BALANCE_REFRESH", SessionStore.getValue(loanListActivity, "SessionID"));
                                // The request is sent only when a network is available; otherwise
                                // the no-connection message is shown and nothing is sent.
                                if (AppUtils.isNetworkAvailable(loanListActivity)) {
                                    // The task is stored as the screen's progressDialog and given
                                    // the screen as both activity and host before execute. Its
                                    // single argument is the serialized request.
                                    LoadingTask loadingTask = new LoadingTask();
                                    loanListActivity.progressDialog = loadingTask;
                                    loadingTask.activity = loanListActivity;
                                    loadingTask.host = loanListActivity;
                                    loadingTask.execute(new String[]{RequestParams.serialize(generateDefaultRequest)});
                                } else {
                                    AppUtils.showMessage(loanListActivity, loanListActivity.getResources().getString(R.string.isInternetConnection));
                                }
                            }
                        } else {
                            Toast.makeText(loanListActivity, loanListActivity.getResources().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        loanListActivity.startActivity(new Intent(loanListActivity, SalaryAdvanceListActivity.class).putExtra("servName", loanListActivity.getString(R.string.sal_advance)));
                    }
                } else {
                    Toast.makeText(loanListActivity, loanListActivity.getResources().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                int state = MfukoniBoostListActivity.DEFAULT_STATE;
                MfukoniBoostListActivity mfukoniBoostListActivity = (MfukoniBoostListActivity) target;
                if (index == 0) {
                    // Eligibility needs both session values. A missing or empty
                    // EligibleForMfukoniBoost ends silently, and a missing or empty mfukoniBoost
                    // shows the not-eligible message. Only when both are present does Y, in any
                    // case, open the apply screen.
                    String eligible = SessionStore.getValue(mfukoniBoostListActivity, "EligibleForMfukoniBoost");
                    if (eligible == null || eligible.isEmpty()) {
                        return;
                    }
                    String boost = SessionStore.getValue(mfukoniBoostListActivity, "mfukoniBoost");
                    if (boost != null && !boost.isEmpty()) {
                        if (eligible.equalsIgnoreCase("Y")) {
                            // Each outcome returns at once, so the message after this block is
                            // reached only when mfukoniBoost is missing or empty.
                            mfukoniBoostListActivity.startActivity(new Intent(mfukoniBoostListActivity, MBoostApplyNewActivity.class));
                            return;
                        } else {
                            AppUtils.showMessage(mfukoniBoostListActivity, mfukoniBoostListActivity.getResources().getString(R.string.not_eligible_boost));
                            return;
                        }
                    }
                    AppUtils.showMessage(mfukoniBoostListActivity, mfukoniBoostListActivity.getResources().getString(R.string.not_eligible_boost));
                } else if (index == 1) {
                    // Index 1 requests the service ServiceNames.NAMES[2]. Index 3 sends the same
                    // balance-refresh action the loan list uses, but through the screen's own
                    // sendRequest.
                    mfukoniBoostListActivity.sendRequest(ServiceNames.NAMES[2]);
                } else if (index == 2) {
                    Toast.makeText(mfukoniBoostListActivity, mfukoniBoostListActivity.getResources().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                } else if (index == 3) {
                    mfukoniBoostListActivity.sendRequest("ACCOUNT_BALANCE_REFRESH");
                }
                break;
        }
    }
}
