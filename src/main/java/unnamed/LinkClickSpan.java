/*
 * A clickable text span whose action and look depend on an integer type chosen by the screen that
 * creates it. On click, most types open a terms-and-conditions PDF URL through ACTION_VIEW, while
 * types 5 and 6 open the dialer with a forex number read from string resources. Each case casts
 * activity to one specific screen class, so the type passed in must match the activity's real
 * class, or the cast throws ClassCastException. updateDrawState underlines every type except 5 and
 * 6, which are drawn in dashboard blue without underline.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.jalretix.chasetest.ui.ConfirmationAndResult.ConfirmationActivity;
import com.jalretix.chasetest.ui.FD.FDCreationActivity;
import com.jalretix.chasetest.ui.FundTransfer.Pesalink.PesaLinkDelinkActivity;
import com.jalretix.chasetest.ui.FundTransfer.Pesalink.SendToPhoneActivity;
import com.jalretix.chasetest.ui.InTheKnow.ForexActivity;
import com.jalretix.chasetest.ui.InTheKnow.ForexFormActivity;
import com.jalretix.chasetest.ui.MoreServices.CreateGoal;
import com.jalretix.chasetest.ui.MoreServices.loans.MBoostApplyNewActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.apply.ApplyCardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.more.apply.ApplyCardsFormActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.SalaryAdvance.SalaryAdvanceFormActivity;
import com.jalretix.chasetest.ui.Utility.BaseActivity;

public final class LinkClickSpan extends ClickableSpan {
    /**
     * Values 0 to 9 each have their own click case. Any other value falls to the default, which
     * expects a SendToPhoneActivity.
     */
    public final int type;
    public final BaseActivity activity;

    public LinkClickSpan(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View view) {
        switch (type) {
            case 1:
                String baseUrl_1 = AppUtils.baseUrl;
                Intent intent_1 = new Intent(Intent.ACTION_VIEW);
                intent_1.setData(Uri.parse("https://mobile.bank.example/mfmbs_new/reports/BANK_GENERAL_TOC.pdf"));
                ((ApplyCardsFormActivity) activity).startActivity(intent_1);
                break;
            case 2:
                String baseUrl_2 = AppUtils.baseUrl;
                Intent intent_2 = new Intent(Intent.ACTION_VIEW);
                // Unlike the fixed PDF links, this URL is built by appending a string resource to
                // the host prefix, so changing that resource changes the opened address.
                String url = "https://mobile.bank.example/" + ((ConfirmationActivity) activity).getString(R.string.salary_tnc_l);
                intent_2.setData(Uri.parse(url));
                ((ConfirmationActivity) activity).startActivity(intent_2);
                break;
            case 4:
                String baseUrl2 = AppUtils.baseUrl;
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.setData(Uri.parse("https://mobile.bank.example/mfmbs_new/reports/BANK_GENERAL_TOC.pdf"));
                ((FDCreationActivity) activity).startActivity(intent2);
                break;
            case 5:
                Intent intent_fg = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in and leaves placing
                // the call to the user. The intent is started from the clicked view's context, not
                // from the activity.
                intent_fg.setData(Uri.parse("tel:"+ ((ForexActivity)activity).getString(R.string.forex_number)));
                view.getContext().startActivity(intent_fg);
                break;
            case 6:
                Intent intent_fg1 = new Intent(Intent.ACTION_DIAL);
                intent_fg1.setData(Uri.parse("tel:"+ ((ForexFormActivity)activity).getString(R.string.forex_number)));
                view.getContext().startActivity(intent_fg1);
                break;
            case 7:
                String baseUrl_7 = AppUtils.baseUrl;
                Intent intent_7 = new Intent(Intent.ACTION_VIEW);
                intent_7.setData(Uri.parse("https://mobile.bank.example/mfmbs_new/reports/BANK_GENERAL_TOC.pdf"));
                ((MBoostApplyNewActivity) activity).startActivity(intent_7);
                break;
            case 8:
                String baseUrl_8 = AppUtils.baseUrl;
                Intent intent_8 = new Intent(Intent.ACTION_VIEW);
                // Points to the PesaLink terms PDF under the mfmbs_mb path, not the general terms
                // under mfmbs_new.
                String pesalinkdelink_8 = "https://mobile.bank.example/"+"mfmbs_mb/reports/BANK_PESALINK_TOC.pdf";
                intent_8.setData(Uri.parse(pesalinkdelink_8));
                ((PesaLinkDelinkActivity) activity).startActivity(intent_8);
                break;
            case 9:
                String baseUrl_9 = AppUtils.baseUrl;
                Intent intent_9 = new Intent(Intent.ACTION_VIEW);
                intent_9.setData(Uri.parse("https://mobile.bank.example/mfmbs_new/reports/BANK_GENERAL_TOC.pdf"));
                ((SalaryAdvanceFormActivity) activity).startActivity(intent_9);
                break;
            case 0:
                String baseUrl_0 = AppUtils.baseUrl;
                Intent intent_0 = new Intent(Intent.ACTION_VIEW);
                intent_0.setData(Uri.parse("https://mobile.bank.example/mfmbs_new/reports/BANK_GENERAL_TOC.pdf"));
                ((ApplyCardActivity) activity).startActivity(intent_0);
                break;
            case 3:
                String baseUrl_3 = AppUtils.baseUrl;
                Intent intent3 = new Intent(Intent.ACTION_VIEW);
                intent3.setData(Uri.parse("https://mobile.bank.example/mfmbs_new/reports/BANK_GENERAL_TOC.pdf"));
                ((CreateGoal) activity).startActivity(intent3);
                break;
            // Reached by any type outside 0 to 9, so an unexpected type value ends up casting the
            // activity to SendToPhoneActivity.
            default:
                String baseUrl = AppUtils.baseUrl;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://mobile.bank.example/mfmbs_new/reports/BANK_PESALINK_TOC.pdf"));
                ((SendToPhoneActivity) activity).startActivity(intent);
                break;
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint paint) {
        // The first two branches and the default all end with underlining on. Only types 5 and 6
        // change the color and remove the underline.
        switch (type) {
            case 1:
                super.updateDrawState(paint);
                paint.setUnderlineText(true);
                break;
            case 2:
            case 3:
            case 4:
            case 9:
            case 7:
                super.updateDrawState(paint);
                paint.setUnderlineText(true);
                break;
            case 5:
                // The super call applies the standard link color and underline first. The lines
                // after it must come later to override those values.
                super.updateDrawState(paint);
                paint.setColor(((ForexActivity)activity).getResources().getColor(R.color.blue_dashboard));
                paint.setUnderlineText(false);
                break;
            case 6:
                super.updateDrawState(paint);
                paint.setColor(((ForexFormActivity)activity).getResources().getColor(R.color.blue_dashboard));
                paint.setUnderlineText(false);
                break;
            default:
                super.updateDrawState(paint);
                paint.setUnderlineText(true);
                break;
        }
    }
}
