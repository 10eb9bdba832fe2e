/*
 * Styles the rows of a string list for a screen of any one of thirty activity types. The
 * ArrayAdapter base builds or recycles each row and fills in its text. getView then sets a font
 * loaded from the host's assets, and it shows the row divider on every row except the last.
 * activityIndex is fixed at construction and picks one branch. Branches differ only in the
 * concrete activity type the host is cast to before its assets are read. The row layout must
 * contain views with the ids text_view and divider.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalretix.chasetest.ui.Accounts.FullStatementActivity;
import com.jalretix.chasetest.ui.Airtime.AirtimeOtherActivity;
import com.jalretix.chasetest.ui.Airtime.AirtimeSelfActivity;
import com.jalretix.chasetest.ui.BillPayments.BillPayments.BillPaymentsFormActivity;
import com.jalretix.chasetest.ui.BillPayments.CreditCard.CreditCardOtherFormActivity;
import com.jalretix.chasetest.ui.BillPayments.CreditCard.CreditCardSelfFormActivity;
import com.jalretix.chasetest.ui.BillPayments.KPLC.KPLCFormActivity;
import com.jalretix.chasetest.ui.BillPayments.KRA.KRAFormOtherActivity;
import com.jalretix.chasetest.ui.BillPayments.KRA.KRAFormSelfActivity;
import com.jalretix.chasetest.ui.BillPayments.PrepaidCard.PrepaidCardFormOtherActivity;
import com.jalretix.chasetest.ui.BillPayments.PrepaidCard.PrepaidCardFormSelfActivity;
import com.jalretix.chasetest.ui.ChequeServices.ChequeBookRequestActivity;
import com.jalretix.chasetest.ui.ChequeServices.ChequeStatusActivity;
import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.FD.FDCreationActivity;
import com.jalretix.chasetest.ui.FD.FDDownloadAdviceActivity;
import com.jalretix.chasetest.ui.FD.LoanDownloadAdviceActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTInternationalBankFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTInternationalTTBankFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTLocalBankFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.FundTransfer.FTSBMBankFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.transfer.FTInternationalRTBankFormActivity;
import com.jalretix.chasetest.ui.FundTransfer.Pesalink.PesaLinkDelinkActivity;
import com.jalretix.chasetest.ui.InTheKnow.ForexFormActivity;
import com.jalretix.chasetest.ui.MPESA.MPesaOtherActivity;
import com.jalretix.chasetest.ui.MPESA.MPesaSelfActivity;
import com.jalretix.chasetest.ui.MoreServices.CreateGoal;
import com.jalretix.chasetest.ui.MoreServices.ecitizen.ECitizenFormActivity;
import com.jalretix.chasetest.ui.PayMerchant.PayMerchantFormActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.more.apply.ApplyCardsFormActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;

public final class StyledListAdapter extends ArrayAdapter {
    // Selects which hosting activity type the adapter belongs to.
    public final int activityIndex;
    /**
     * The host whose assets supply the font. It is kept apart from the Context handed to the base
     * adapter, which the base uses to inflate rows.
     */
    public final BaseActivity activity;

    /**
     * activity goes to ArrayAdapter, which inflates layoutResId and writes items[position] into
     * the textViewResId view; host and activityIndex are stored for getView. The two BaseActivity
     * arguments may be the same object, but activityIndex has to match the runtime type of host,
     * not of activity.
     */
    public StyledListAdapter(BaseActivity activity, int layoutResId, int textViewResId, String[] items, BaseActivity host, int activityIndex) {
        super(activity, layoutResId, textViewResId, items);
        this.activityIndex = activityIndex;
        this.activity = host;
    }

    /**
     * Called by the list for each visible position. Every branch calls super.getView first, so
     * text binding and view recycling stay with ArrayAdapter, and only the font and divider are
     * changed afterwards.
     */
    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // The host is widened to Context here and narrowed again by the cast in each branch, yet
        // only getAssets, a Context method, is ever called on it.
        Context context = this.activity;
        switch (this.activityIndex) {
            // Index 0 requires an AirtimeOtherActivity host. The steps in this branch are the same
            // in every branch, so the notes here hold for the others too.
            case 0:
                // Returns the recycled view when one is passed in, or else a new inflation of
                // layoutResId, with the item's text already set.
                View inflatedView = super.getView(position, view, parent);
                // If the layout lacks R.id.text_view this yields null, and the setTypeface call
                // then throws NullPointerException.
                TextView textView = inflatedView.findViewById(R.id.text_view);
                String FONT_FILE = AppUtils.FONT_FILE;
                // The cast serves only to reach getAssets. With index 0 but a host of another type
                // it throws ClassCastException. createFromAsset throws RuntimeException if the
                // font file is absent from the assets.
                textView.setTypeface(Typeface.createFromAsset(((AirtimeOtherActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider = inflatedView.findViewById(R.id.divider);
                // With getCount() of 4, positions 0 to 2 keep their divider and position 3 hides
                // it.
                if (position == getCount() - 1) {
                    // The divider takes no space instead of leaving a blank
                    // gap.
                    divider.setVisibility(View.GONE);
                } else {
                    // Restoring it is needed because a recycled row may have
                    // been the last row before.
                    divider.setVisibility(View.VISIBLE);
                }
                return inflatedView;
            // Index 1 requires an AirtimeSelfActivity host; apart from that cast the branch
            // repeats index 0 step for step.
            case 1:
                View inflatedView2 = super.getView(position, view, parent);
                TextView textView2 = inflatedView2.findViewById(R.id.text_view);
                String FONT_FILE2 = AppUtils.FONT_FILE;
                // createFromAsset runs on every getView, so each newly shown or rebound row reads
                // the font from the assets again.
                textView2.setTypeface(Typeface.createFromAsset(((AirtimeSelfActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider2 = inflatedView2.findViewById(R.id.divider);
                // In a one-item list, position 0 equals getCount() - 1, so the only row has no
                // divider.
                if (position == getCount() - 1) {
                    divider2.setVisibility(View.GONE);
                } else {
                    divider2.setVisibility(View.VISIBLE);
                }
                return inflatedView2;
            // Index 2 requires an ApplyCardsFormActivity host. A host of a type from another
            // branch, such as AirtimeSelfActivity, fails at the cast below.
            case 2:
                View inflatedView3 = super.getView(position, view, parent);
                TextView textView3 = inflatedView3.findViewById(R.id.text_view);
                String FONT_FILE3 = AppUtils.FONT_FILE;
                textView3.setTypeface(Typeface.createFromAsset(((ApplyCardsFormActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider3 = inflatedView3.findViewById(R.id.divider);
                // For position 0 of 3 items, 0 differs from 2, so the divider is shown.
                if (position == getCount() - 1) {
                    divider3.setVisibility(View.GONE);
                } else {
                    divider3.setVisibility(View.VISIBLE);
                }
                return inflatedView3;
            // Index 3 requires a BillPaymentsFormActivity host.
            case 3:
                View inflatedView4 = super.getView(position, view, parent);
                TextView textView4 = inflatedView4.findViewById(R.id.text_view);
                String FONT_FILE4 = AppUtils.FONT_FILE;
                textView4.setTypeface(Typeface.createFromAsset(((BillPaymentsFormActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider4 = inflatedView4.findViewById(R.id.divider);
                // getCount() equals the length of the items array given to the constructor,
                // because the base adapter is built over that array.
                if (position == getCount() - 1) {
                    divider4.setVisibility(View.GONE);
                } else {
                    divider4.setVisibility(View.VISIBLE);
                }
                return inflatedView4;
            // Index 4 requires a ChequeBookRequestActivity host. Indices follow the alphabetical
            // order of the host class names, so inserting a type in the middle would shift every
            // later index that callers pass.
            case 4:
                View inflatedView5 = super.getView(position, view, parent);
                TextView textView5 = inflatedView5.findViewById(R.id.text_view);
                String FONT_FILE5 = AppUtils.FONT_FILE;
                textView5.setTypeface(Typeface.createFromAsset(((ChequeBookRequestActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider5 = inflatedView5.findViewById(R.id.divider);
                if (position == getCount() - 1) {
                    divider5.setVisibility(View.GONE);
                } else {
                    divider5.setVisibility(View.VISIBLE);
                }
                return inflatedView5;
            // Index 5 requires a ChequeStatusActivity host. activityIndex is final, so one adapter
            // instance runs this same branch for every row it draws.
            case 5:
                View inflatedView6 = super.getView(position, view, parent);
                TextView textView6 = inflatedView6.findViewById(R.id.text_view);
                String FONT_FILE6 = AppUtils.FONT_FILE;
                textView6.setTypeface(Typeface.createFromAsset(((ChequeStatusActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider6 = inflatedView6.findViewById(R.id.divider);
                if (position == getCount() - 1) {
                    divider6.setVisibility(View.GONE);
                } else {
                    divider6.setVisibility(View.VISIBLE);
                }
                return inflatedView6;
            // Index 6 requires a CreateGoal host. view is null when the list has no row to
            // recycle, and super.getView handles both that case and the recycled one.
            case 6:
                View inflatedView7 = super.getView(position, view, parent);
                TextView textView7 = inflatedView7.findViewById(R.id.text_view);
                String FONT_FILE7 = AppUtils.FONT_FILE;
                textView7.setTypeface(Typeface.createFromAsset(((CreateGoal) context).getAssets(), "Outfit-Regular.ttf"));
                View divider7 = inflatedView7.findViewById(R.id.divider);
                if (position == getCount() - 1) {
                    divider7.setVisibility(View.GONE);
                } else {
                    divider7.setVisibility(View.VISIBLE);
                }
                return inflatedView7;
            // Index 7 requires a CreditCardOtherFormActivity host. parent is passed through
            // unchanged, so the inflated row takes its layout parameters from the list.
            case 7:
                View inflatedView8 = super.getView(position, view, parent);
                TextView textView8 = inflatedView8.findViewById(R.id.text_view);
                String FONT_FILE8 = AppUtils.FONT_FILE;
                textView8.setTypeface(Typeface.createFromAsset(((CreditCardOtherFormActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider8 = inflatedView8.findViewById(R.id.divider);
                if (position == getCount() - 1) {
                    divider8.setVisibility(View.GONE);
                } else {
                    divider8.setVisibility(View.VISIBLE);
                }
                return inflatedView8;
            // Index 8 requires a CreditCardSelfFormActivity host.
            case 8:
                View inflatedView9 = super.getView(position, view, parent);
                TextView textView9 = inflatedView9.findViewById(R.id.text_view);
                String FONT_FILE9 = AppUtils.FONT_FILE;
                textView9.setTypeface(Typeface.createFromAsset(((CreditCardSelfFormActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider9 = inflatedView9.findViewById(R.id.divider);
                // Positions are zero-based, so in a list of 10 items only position 9 loses its
                // divider.
                if (position == getCount() - 1) {
                    divider9.setVisibility(View.GONE);
                } else {
                    divider9.setVisibility(View.VISIBLE);
                }
                return inflatedView9;
            // Index 9 requires a DashboardActivity host.
            case 9:
                View inflatedView10 = super.getView(position, view, parent);
                TextView textView10 = inflatedView10.findViewById(R.id.text_view);
                String FONT_FILE10 = AppUtils.FONT_FILE;
                textView10.setTypeface(Typeface.createFromAsset(((DashboardActivity) context).getAssets(), "Outfit-Regular.ttf"));
                // findViewById searches only this row's own hierarchy, so each row toggles its own
                // divider and never a neighbour's.
                View divider10 = inflatedView10.findViewById(R.id.divider);
                if (position == getCount() - 1) {
                    divider10.setVisibility(View.GONE);
                } else {
                    divider10.setVisibility(View.VISIBLE);
                }
                return inflatedView10;
            // Index 10 requires an ECitizenFormActivity host. Branches differ only in the cast
            // type, so any change to the font or divider handling has to be copied into all thirty
            // branches to keep rows alike.
            case 10:
                View inflatedView11 = super.getView(position, view, parent);
                TextView textView11 = inflatedView11.findViewById(R.id.text_view);
                String FONT_FILE11 = AppUtils.FONT_FILE;
                textView11.setTypeface(Typeface.createFromAsset(((ECitizenFormActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider11 = inflatedView11.findViewById(R.id.divider);
                if (position == getCount() - 1) {
                    divider11.setVisibility(View.GONE);
                } else {
                    divider11.setVisibility(View.VISIBLE);
                }
                return inflatedView11;
            // Index 11 requires an FDCreationActivity host.
            case 11:
                View inflatedView12 = super.getView(position, view, parent);
                TextView textView12 = inflatedView12.findViewById(R.id.text_view);
                String FONT_FILE12 = AppUtils.FONT_FILE;
                textView12.setTypeface(Typeface.createFromAsset(((FDCreationActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider12 = inflatedView12.findViewById(R.id.divider);
                if (position == getCount() - 1) {
                    // Hiding the divider leaves the text view and its font untouched, because the
                    // two views are styled independently.
                    divider12.setVisibility(View.GONE);
                } else {
                    divider12.setVisibility(View.VISIBLE);
                }
                return inflatedView12;
            // Index 12 requires an FDDownloadAdviceActivity host.
            case 12:
                View inflatedView13 = super.getView(position, view, parent);
                TextView textView13 = inflatedView13.findViewById(R.id.text_view);
                String FONT_FILE13 = AppUtils.FONT_FILE;
                textView13.setTypeface(Typeface.createFromAsset(((FDDownloadAdviceActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider13 = inflatedView13.findViewById(R.id.divider);
                if (position == getCount() - 1) {
                    divider13.setVisibility(View.GONE);
                } else {
                    divider13.setVisibility(View.VISIBLE);
                }
                return inflatedView13;
            // Index 13 requires an FTInternationalBankFormActivity host, the same form type whose
            // fields ChoiceClickListener fills when a dialog item is tapped.
            case 13:
                View inflatedView14 = super.getView(position, view, parent);
                TextView textView14 = inflatedView14.findViewById(R.id.text_view);
                String FONT_FILE14 = AppUtils.FONT_FILE;
                textView14.setTypeface(Typeface.createFromAsset(((FTInternationalBankFormActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider14 = inflatedView14.findViewById(R.id.divider);
                if (position == getCount() - 1) {
                    divider14.setVisibility(View.GONE);
                } else {
                    divider14.setVisibility(View.VISIBLE);
                }
                return inflatedView14;
            // Index 14 requires an FTInternationalRTBankFormActivity host.
            case 14:
                View inflatedView15 = super.getView(position, view, parent);
                TextView textView15 = inflatedView15.findViewById(R.id.text_view);
                String FONT_FILE15 = AppUtils.FONT_FILE;
                // Indices 13 to 17 are transfer forms with similar names. Passing the index of a
                // neighbouring form makes this cast throw ClassCastException.
                textView15.setTypeface(Typeface.createFromAsset(((FTInternationalRTBankFormActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider15 = inflatedView15.findViewById(R.id.divider);
                if (position == getCount() - 1) {
                    divider15.setVisibility(View.GONE);
                } else {
                    divider15.setVisibility(View.VISIBLE);
                }
                return inflatedView15;
            // Index 15 requires an FTInternationalTTBankFormActivity host.
            case 15:
                View inflatedView16 = super.getView(position, view, parent);
                TextView textView16 = inflatedView16.findViewById(R.id.text_view);
                String FONT_FILE16 = AppUtils.FONT_FILE;
                textView16.setTypeface(Typeface.createFromAsset(((FTInternationalTTBankFormActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider16 = inflatedView16.findViewById(R.id.divider);
                if (position == getCount() - 1) {
                    divider16.setVisibility(View.GONE);
                } else {
                    divider16.setVisibility(View.VISIBLE);
                }
                // This view is what the list draws at position, and returning any other view would
                // lose the text the base adapter bound.
                return inflatedView16;
            // Index 16 requires an FTLocalBankFormActivity host.
            case 16:
                View inflatedView17 = super.getView(position, view, parent);
                TextView textView17 = inflatedView17.findViewById(R.id.text_view);
                String FONT_FILE17 = AppUtils.FONT_FILE;
                textView17.setTypeface(Typeface.createFromAsset(((FTLocalBankFormActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider17 = inflatedView17.findViewById(R.id.divider);
                if (position == getCount() - 1) {
                    divider17.setVisibility(View.GONE);
                } else {
                    divider17.setVisibility(View.VISIBLE);
                }
                return inflatedView17;
            // Index 17 requires an FTSBMBankFormActivity host. It sorts before ForexFormActivity
            // at 18 because uppercase letters order ahead of lowercase ones.
            case 17:
                View inflatedView18 = super.getView(position, view, parent);
                TextView textView18 = inflatedView18.findViewById(R.id.text_view);
                String FONT_FILE18 = AppUtils.FONT_FILE;
                textView18.setTypeface(Typeface.createFromAsset(((FTSBMBankFormActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider18 = inflatedView18.findViewById(R.id.divider);
                if (position == getCount() - 1) {
                    divider18.setVisibility(View.GONE);
                } else {
                    divider18.setVisibility(View.VISIBLE);
                }
                return inflatedView18;
            // Index 18 requires a ForexFormActivity host.
            case 18:
                View inflatedView19 = super.getView(position, view, parent);
                TextView textView19 = inflatedView19.findViewById(R.id.text_view);
                String FONT_FILE19 = AppUtils.FONT_FILE;
                textView19.setTypeface(Typeface.createFromAsset(((ForexFormActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider19 = inflatedView19.findViewById(R.id.divider);
                // In a two-item list, 0 is not 1, so row 0 keeps its divider, while row 1 hides
                // its own.
                if (position == getCount() - 1) {
                    divider19.setVisibility(View.GONE);
                } else {
                    divider19.setVisibility(View.VISIBLE);
                }
                return inflatedView19;
            // Index 19 requires a FullStatementActivity host.
            case 19:
                View inflatedView20 = super.getView(position, view, parent);
                TextView textView20 = inflatedView20.findViewById(R.id.text_view);
                String FONT_FILE20 = AppUtils.FONT_FILE;
                // getAssets is called on host rather than on the Context given to the base
                // adapter, so the font comes from host even when the two differ.
                textView20.setTypeface(Typeface.createFromAsset(((FullStatementActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider20 = inflatedView20.findViewById(R.id.divider);
                if (position == getCount() - 1) {
                    divider20.setVisibility(View.GONE);
                } else {
                    divider20.setVisibility(View.VISIBLE);
                }
                return inflatedView20;
            // Index 20 requires a KPLCFormActivity host.
            case 20:
                View inflatedView21 = super.getView(position, view, parent);
                TextView textView21 = inflatedView21.findViewById(R.id.text_view);
                String FONT_FILE21 = AppUtils.FONT_FILE;
                textView21.setTypeface(Typeface.createFromAsset(((KPLCFormActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider21 = inflatedView21.findViewById(R.id.divider);
                // For an empty list getCount() - 1 is -1, but the list then requests no rows, so
                // this comparison only ever sees a real position.
                if (position == getCount() - 1) {
                    divider21.setVisibility(View.GONE);
                } else {
                    divider21.setVisibility(View.VISIBLE);
                }
                return inflatedView21;
            // Index 21 requires a KRAFormOtherActivity host, and index 22 is its Self counterpart.
            // The same Other-then-Self pairing holds for 0 and 1, 7 and 8, 24 and 25, and 28 and
            // the default.
            case 21:
                View inflatedView22 = super.getView(position, view, parent);
                TextView textView22 = inflatedView22.findViewById(R.id.text_view);
                String FONT_FILE22 = AppUtils.FONT_FILE;
                textView22.setTypeface(Typeface.createFromAsset(((KRAFormOtherActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider22 = inflatedView22.findViewById(R.id.divider);
                if (position == getCount() - 1) {
                    divider22.setVisibility(View.GONE);
                } else {
                    divider22.setVisibility(View.VISIBLE);
                }
                return inflatedView22;
            // Index 22 requires a KRAFormSelfActivity host.
            case 22:
                View inflatedView23 = super.getView(position, view, parent);
                TextView textView23 = inflatedView23.findViewById(R.id.text_view);
                String FONT_FILE23 = AppUtils.FONT_FILE;
                textView23.setTypeface(Typeface.createFromAsset(((KRAFormSelfActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider23 = inflatedView23.findViewById(R.id.divider);
                if (position == getCount() - 1) {
                    divider23.setVisibility(View.GONE);
                } else {
                    divider23.setVisibility(View.VISIBLE);
                }
                return inflatedView23;
            // Index 23 requires a LoanDownloadAdviceActivity host.
            case 23:
                View inflatedView24 = super.getView(position, view, parent);
                TextView textView24 = inflatedView24.findViewById(R.id.text_view);
                String FONT_FILE24 = AppUtils.FONT_FILE;
                textView24.setTypeface(Typeface.createFromAsset(((LoanDownloadAdviceActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider24 = inflatedView24.findViewById(R.id.divider);
                if (position == getCount() - 1) {
                    divider24.setVisibility(View.GONE);
                } else {
                    divider24.setVisibility(View.VISIBLE);
                }
                return inflatedView24;
            // Index 24 requires an MPesaOtherActivity host.
            case 24:
                View inflatedView25 = super.getView(position, view, parent);
                TextView textView25 = inflatedView25.findViewById(R.id.text_view);
                String FONT_FILE25 = AppUtils.FONT_FILE;
                textView25.setTypeface(Typeface.createFromAsset(((MPesaOtherActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider25 = inflatedView25.findViewById(R.id.divider);
                // The comparison uses getCount() - 1 rather than a stored size, so the last row is
                // worked out again on each call.
                if (position == getCount() - 1) {
                    divider25.setVisibility(View.GONE);
                } else {
                    divider25.setVisibility(View.VISIBLE);
                }
                return inflatedView25;
            // Index 25 requires an MPesaSelfActivity host.
            case 25:
                View inflatedView26 = super.getView(position, view, parent);
                TextView textView26 = inflatedView26.findViewById(R.id.text_view);
                String FONT_FILE26 = AppUtils.FONT_FILE;
                textView26.setTypeface(Typeface.createFromAsset(((MPesaSelfActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider26 = inflatedView26.findViewById(R.id.divider);
                if (position == getCount() - 1) {
                    divider26.setVisibility(View.GONE);
                } else {
                    divider26.setVisibility(View.VISIBLE);
                }
                return inflatedView26;
            // Index 26 requires a PayMerchantFormActivity host.
            case 26:
                View inflatedView27 = super.getView(position, view, parent);
                TextView textView27 = inflatedView27.findViewById(R.id.text_view);
                String FONT_FILE27 = AppUtils.FONT_FILE;
                textView27.setTypeface(Typeface.createFromAsset(((PayMerchantFormActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider27 = inflatedView27.findViewById(R.id.divider);
                if (position == getCount() - 1) {
                    divider27.setVisibility(View.GONE);
                } else {
                    divider27.setVisibility(View.VISIBLE);
                }
                return inflatedView27;
            // Index 27 requires a PesaLinkDelinkActivity host.
            case 27:
                View inflatedView28 = super.getView(position, view, parent);
                TextView textView28 = inflatedView28.findViewById(R.id.text_view);
                String FONT_FILE28 = AppUtils.FONT_FILE;
                textView28.setTypeface(Typeface.createFromAsset(((PesaLinkDelinkActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider28 = inflatedView28.findViewById(R.id.divider);
                if (position == getCount() - 1) {
                    divider28.setVisibility(View.GONE);
                } else {
                    divider28.setVisibility(View.VISIBLE);
                }
                return inflatedView28;
            // Index 28 requires a PrepaidCardFormOtherActivity host, and it is the highest index
            // with a case of its own.
            case 28:
                View inflatedView29 = super.getView(position, view, parent);
                TextView textView29 = inflatedView29.findViewById(R.id.text_view);
                String FONT_FILE29 = AppUtils.FONT_FILE;
                textView29.setTypeface(Typeface.createFromAsset(((PrepaidCardFormOtherActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider29 = inflatedView29.findViewById(R.id.divider);
                if (position == getCount() - 1) {
                    divider29.setVisibility(View.GONE);
                } else {
                    divider29.setVisibility(View.VISIBLE);
                }
                return inflatedView29;
            // Index 29 and every unlisted value, negatives included, land here. A wrong index
            // therefore shows up as a ClassCastException at the PrepaidCardFormSelfActivity cast,
            // unless the host really is of that type.
            default:
                View inflatedView30 = super.getView(position, view, parent);
                TextView textView30 = inflatedView30.findViewById(R.id.text_view);
                String FONT_FILE30 = AppUtils.FONT_FILE;
                textView30.setTypeface(Typeface.createFromAsset(((PrepaidCardFormSelfActivity) context).getAssets(), "Outfit-Regular.ttf"));
                View divider30 = inflatedView30.findViewById(R.id.divider);
                if (position == getCount() - 1) {
                    divider30.setVisibility(View.GONE);
                } else {
                    divider30.setVisibility(View.VISIBLE);
                }
                return inflatedView30;
        }
    }
}
