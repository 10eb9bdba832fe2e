/*
 * Handles clicks for many screens with one View.OnClickListener: kind picks the branch in onClick,
 * and each branch decides what type target must have and what the click does. Most kinds cast
 * target to an activity and call onBackPressed. Kind 1 opens the card services screen and kind 10
 * follows a navigation action. Kind 12 routes self-registration by the checked radio button, and
 * kinds 6 and default pass the click to a static handleClick. Kind 8 does nothing. A target that
 * does not match its kind fails with ClassCastException at the cast, when the view is clicked
 * rather than when the listener is built.
 */
package unnamed;

import ae.ixtero.nicardmanagementsdk.presentation.ui.set_pin.SuccessErrorFragment;
import ae.ixtero.nicardmanagementsdk.presentation.views.CustomBackNavigationView;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.jalretix.chasetest.ui.MoreServices.loans.LoanListActivity;
import com.jalretix.chasetest.ui.MoreServices.loans.MfukoniBoostListActivity;
import com.jalretix.chasetest.ui.MoreServices.othercards.OtherCardsListActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.limits.CardLimitsActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.more.CardBlockUnblockActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.more.CardMoreServicesActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.statements.CardStatementListActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.view.CardsViewDetailsActivity;
import com.jalretix.chasetest.ui.PreLogin.newui.PreLoginCardRegistrationActivityNew;
import com.jalretix.chasetest.ui.PreLogin.newui.PreloginSelfRegistrationActivityNew;
import com.jalretix.chasetest.ui.PreLogin.newui.SelfRegister;
import com.jalretix.chasetest.ui.R;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler3 implements View.OnClickListener {
    /**
     * Fixed at construction; it must be paired with a target of the type its case casts to.
     */
    public final int kind;
    /**
     * Held as Object so that one listener class can serve activities, views, fragments and
     * NavDirections.
     */
    public final Object target;

    public ClickHandler3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (kind) {
            case 0:
                CardBlockUnblockActivity blockActivity = (CardBlockUnblockActivity) target;
                int defaultState = CardBlockUnblockActivity.DEFAULT_STATE;
                blockActivity.onBackPressed();
                return;
            case 1:
                // The Intent takes the fragment's host activity as its context and carries the
                // card_service string under the servName key.
                CardDashboardFragment fragment = (CardDashboardFragment) target;
                // Reloads the cards: the card services screen asks for them again.
                fragment.startActivity(new Intent(fragment.getActivity(),
                        com.jalretix.chasetest.ui.PostLoginCards.managecards.CardsMainActivity.class)
                        .putExtra("servName", fragment.getString(R.string.card_service)));
                return;
            case 2:
                CardLimitsActivity limitsActivity = (CardLimitsActivity) target;
                int defaultFlag = CardLimitsActivity.defaultFlag;
                limitsActivity.onBackPressed();
                return;
            case 3:
                CardMoreServicesActivity moreServicesActivity = (CardMoreServicesActivity) target;
                int defaultState2 = CardMoreServicesActivity.DEFAULT_STATE;
                moreServicesActivity.onBackPressed();
                return;
            case 4:
                CardStatementListActivity statementListActivity = (CardStatementListActivity) target;
                int unusedCode = CardStatementListActivity.unusedCode;
                statementListActivity.onBackPressed();
                return;
            case 5:
                CardsViewDetailsActivity detailsActivity = (CardsViewDetailsActivity) target;
                int defaultCode = CardsViewDetailsActivity.DEFAULT_CODE;
                detailsActivity.onBackPressed();
                return;
            case 6:
                // The static handler receives both the view instance from target and the view that
                // was clicked.
                CustomBackNavigationView.handleClick((CustomBackNavigationView) target, view);
                return;
            case 7:
                LoanListActivity loanListActivity = (LoanListActivity) target;
                int defaultValue = LoanListActivity.DEFAULT_VALUE;
                loanListActivity.onBackPressed();
                return;
            case 8:
                // MaterialDatePicker's own header toggle, a library lambda merged here; the library
                // keeps it private and the app makes no kind 8.
                return;
            case 9:
                MfukoniBoostListActivity boostListActivity = (MfukoniBoostListActivity) target;
                int defaultState3 = MfukoniBoostListActivity.DEFAULT_STATE;
                boostListActivity.onBackPressed();
                return;
            case 10:
                // The NavController is looked up from the clicked view, so that view must sit
                // inside a navigation host, or the lookup throws IllegalStateException. target is
                // the NavDirections to follow.
                Navigation.findNavController(view).navigate((NavDirections) target);
                return;
            case 11:
                OtherCardsListActivity otherCardsListActivity = (OtherCardsListActivity) target;
                int ZERO_INDEX = OtherCardsListActivity.ZERO_INDEX;
                otherCardsListActivity.onBackPressed();
                return;
            case 12:
                SelfRegister selfRegister = (SelfRegister) target;
                RadioGroup radioGroup = selfRegister.radioGroup;
                // radioGroup is a late-initialized property: reading it before it is set throws
                // UninitializedPropertyAccessException naming it, so the throw null after that
                // call is not reached.
                if (radioGroup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("radioGroup");
                    throw null;
                }
                // getCheckedRadioButtonId returns -1 when no button is checked, which matches no
                // id below and falls to the toast.
                int checkedId = radioGroup.getCheckedRadioButtonId();
                if (checkedId == R.id.sbm) {
                    selfRegister.startActivity(new Intent(selfRegister, PreloginSelfRegistrationActivityNew.class));
                    return;
                } else if (checkedId == R.id.prepared_card) {
                    selfRegister.startActivity(new Intent(selfRegister, PreLoginCardRegistrationActivityNew.class));
                    return;
                } else if (checkedId == R.id.credit_card) {
                    selfRegister.startActivity(new Intent(selfRegister, PreLoginCardRegistrationActivityNew.class));
                    return;
                } else {
                    Toast.makeText(selfRegister, "Please select one option to proceed", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                // Any kind not listed, such as 13 or a negative value, lands here and needs a
                // SuccessErrorFragment target.
                SuccessErrorFragment.handleClick((SuccessErrorFragment) target, view);
                return;
        }
    }
}
