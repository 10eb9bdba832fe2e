/*
 * Click handler for an OTP fragment. Action 0 leaves the flow: if the stored cardsONMobile value
 * is Y it restarts at DashboardActivity, otherwise at CardsMainActivity, and both intents carry
 * the stored selected type and mark Home as the origin. Any other action checks the PIN entry and
 * passes a valid code to the fragment's listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.chaos.view.PinView;
import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.CardsMainActivity;
import com.jalretix.chasetest.ui.R;

public final class OtpClickListener2 implements View.OnClickListener {
    public final int action;
    public final OtpFragment fragmentHost;

    public OtpClickListener2(OtpFragment otpFragment, int i) {
        this.action = i;
        this.fragmentHost = otpFragment;
    }

    @Override
    public final void onClick(View view) {
        OtpFragment otpFragment = this.fragmentHost;
        if (this.action == 0) {
            // equalsIgnoreCase accepts y or Y; any other stored value, including empty, leads to
            // the cards screen.
            if (SessionStore.getValue(otpFragment.getActivity(), "cardsONMobile").equalsIgnoreCase("Y")) {
                Intent intent = new Intent(otpFragment.getActivity(), DashboardActivity.class);
                intent.putExtra("selectedType", SessionStore.getSelectedType(otpFragment.getActivity()));
                intent.putExtra("currentActivity", "Home");
                intent.addFlags(268468224);
                otpFragment.startActivity(intent);
                return;
            }
            Intent intent2 = new Intent(otpFragment.getActivity(), CardsMainActivity.class);
            intent2.putExtra("selectedType", SessionStore.getSelectedType(otpFragment.getActivity()));
            intent2.putExtra("currentActivity", "Home");
            intent2.addFlags(268468224);
            otpFragment.startActivity(intent2);
        } else {
            String otp = ((PinView) otpFragment.binding.pinView).getText().toString();
            // The typed text is saved on the fragment before it is checked, so even a rejected
            // entry replaces message.
            otpFragment.message = otp;
            // Accepts exactly six characters that are not all zeros: 000000 and 12345 are refused
            // with a toast, while 012345 passes.
            if (otp.length() != 6 || otpFragment.message.matches("^0+$")) {
                Toast.makeText(otpFragment.getActivity(), otpFragment.getString(R.string.enter_otp_6digits), 0).show();
                return;
            }
            OnResultListener onResultListener = otpFragment.listener;
            // Without a listener, a valid code is stored on the fragment but goes nowhere.
            if (onResultListener != null) {
                onResultListener.onResult(otpFragment.message);
            }
        }
    }
}
