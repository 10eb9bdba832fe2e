/*
 * Fragment that shows a six-character PIN entry with submit and cancel buttons. onAttach requires
 * the host activity to be a StringCallback. onCreateView binds the views, fills the message and
 * label from the activity's intent extras, and attaches a text watcher. onClick either hands a
 * valid PIN to the callback or, on cancel, leaves as a fresh task for the dashboard or the card
 * screen, depending on the header extra and a session value.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.chaos.view.PinView;
import com.jalretix.chasetest.ui.Dashboard.DashboardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.managecards.CardsMainActivity;
import com.jalretix.chasetest.ui.R;

public class OtpFragment2 extends Fragment implements View.OnClickListener {
    public Button cancelButton;
    /**
     * Holds the text from the last submit press, and is empty until then.
     */
    public String enteredOtp;
    public PinView pinView;
    public Button submitButton;
    public TextView tpinLabel;
    public TextView txvMessage;
    public StringCallback listener;

    public OtpFragment2() {
        this.enteredOtp = "";
    }

    /**
     * Needs onCreateView to have run first, since pinView is assigned there.
     */
    public final void clearPin() {
        pinView.getText().clear();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a StringCallback fails here, with a message naming it, before any
            // view is created.
            listener = (StringCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement FragmentToActivity");
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            // Only the three card headers (limits, block or unblock, and deactivate) take the
            // session-dependent route; every other header goes straight to the dashboard.
            if (getActivity().getIntent().getStringExtra("header").equalsIgnoreCase(getResources().getString(R.string.csCardLimits))
                    || getActivity().getIntent().getStringExtra("header").equalsIgnoreCase(getResources().getString(R.string.csBlockUnblockCard))
                    || getActivity().getIntent().getStringExtra("header").equalsIgnoreCase(getResources().getString(R.string.deactivate_card))) {
                // A cardsONMobile value of "Y" sends the user to the dashboard with the selected
                // type, and any other value opens the card screen instead.
                if (SessionStore.getValue(getActivity(), "cardsONMobile").equalsIgnoreCase("Y")) {
                    Intent intent = new Intent(getActivity(), DashboardActivity.class);
                    intent.putExtra("selectedType", SessionStore.getSelectedType(getActivity()));
                    intent.putExtra("currentActivity", "Home");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    Intent intent2 = new Intent(getActivity(), CardsMainActivity.class);
                    intent2.putExtra("selectedType", SessionStore.getSelectedType(getActivity()));
                    intent2.putExtra("currentActivity", "Home");
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent2);
                }
            } else {

                Intent intent3 = new Intent(getActivity(), DashboardActivity.class);
                intent3.putExtra("currentActivity", "Home");
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent3);
            }
        } else if (v.getId() == R.id.btn_submit) {
            String stringBuilder = pinView.getText().toString();
            this.enteredOtp = stringBuilder;

            // Exactly six characters are required, and a PIN made only of zeros is refused, so
            // "000000" shows the toast while "012345" is passed on.
            if (enteredOtp.length() == 6 && !enteredOtp.matches("^0+$")) {
                // Before onAttach the listener is null, and a valid PIN then reaches no callback.
                if (listener != null) {
                    this.listener.onResult(this.enteredOtp);
                }
            } else {
                Toast.makeText(getActivity(), getString(R.string.enter_otp_6digits), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to container, because the fragment manager
        // adds it.
        View otpView = inflater.inflate(R.layout.fragment_otp, container, false);


        // Any failure during lookup or styling is printed, and view setup carries on.
        try {
            tpinLabel = otpView.findViewById(R.id.txv_tpin_label);
            txvMessage = otpView.findViewById(R.id.txv_message);
            pinView = otpView.findViewById(R.id.pinView);
            cancelButton = otpView.findViewById(R.id.btn_cancel);
            submitButton = otpView.findViewById(R.id.btn_submit);
            otpView.findViewById(R.id.btn_cancel).setOnClickListener(this);
            otpView.findViewById(R.id.btn_submit).setOnClickListener(this);
            tpinLabel.setTypeface(AppUtils.getTypeface(getActivity()));
            txvMessage.setTypeface(AppUtils.getTypeface(getActivity()));
            submitButton.setTypeface(AppUtils.getTypeface(getActivity()));
            cancelButton.setTypeface(AppUtils.getTypeface(getActivity()));
            submitButton.setText("Submit");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Bundle bundle = this.getActivity().getIntent().getExtras();
        if (bundle != null) {
            String message = bundle.getString("message");
            String benMessage = bundle.getString("benMessage");
            String isFlag = bundle.getString("flagVal");
            // When present, message makes the message line visible and sets its text.
            if(message!=null)  {
                txvMessage.setVisibility(View.VISIBLE);
                txvMessage.setText(message);
            }
            // A set flagVal hides the label while keeping its space, unless benMessage is
            // non-empty, in which case benMessage becomes the label text and the label is shown
            // again.
            if (isFlag!=null) {
                tpinLabel.setVisibility(View.INVISIBLE);
                if(benMessage!=null && !benMessage.isEmpty()){
                    tpinLabel.setVisibility(View.VISIBLE);
                    tpinLabel.setText(benMessage);
                }
            }

        }

        // Attaches an AmountWatcher built with this fragment and 6.
        pinView.addTextChangedListener(new AmountWatcher(this,6));

        return otpView;
    }
}
