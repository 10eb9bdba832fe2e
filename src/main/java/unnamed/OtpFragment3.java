/*
 * Shows a six-character PIN entry screen and passes the entered code to the hosting activity
 * through the StringCallback captured in onAttach. onCreateView inflates the layout, binds the
 * label, message, pin and button views, and fills the message and label from the activity's intent
 * extras. Submit sends the code only when exactly six characters were typed and otherwise shows a
 * toast; Cancel triggers the activity's back handling.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.chaos.view.PinView;
import com.jalretix.chasetest.ui.R;

public class OtpFragment3 extends Fragment implements View.OnClickListener {
    /**
     * Set in onAttach, so the host activity must implement StringCallback.
     */
    public StringCallback listener;
    /**
     * Holds the last value read from the pin view on submit; it stays empty until then.
     */
    public String otp="";
    public Button submitButton, cancelButton;
    public PinView pinView;
    public TextView messageView, tpinLabel;

    public final void clearPin() {
        // pinView is bound in onCreateView, so calling this earlier throws NullPointerException.
        pinView.getText().clear();
    }

    @Override
    public final void onAttach(@NonNull Context activity) {
        super.onAttach(activity);
        try {
            listener = (StringCallback) activity;
        } catch (ClassCastException e) {
            // Rethrows with a message naming the activity, so a host without the callback fails at
            // attach time rather than on submit.
            throw new ClassCastException(activity.toString() + " must implement FragmentToActivity");
        }
    }

    @Override
    public final void onClick(View v) {
        final int id = v.getId();


        if (id == R.id.btn_cancel) {
            getActivity().onBackPressed();

        } else if (id == R.id.btn_submit) {

            otp = pinView.getText().toString();
            // The check counts characters, not digits: with six entered the code is sent, and with
            // five the toast appears and nothing is sent.
            if (otp.length() == 6) {

                if (listener != null) {

                    listener.onResult(otp);
                }

            } else {
                Toast.makeText(getActivity(), getString(R.string.enter_otp_6digits), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_otp, container, false);

        // Failures here are printed and swallowed, so the code below still runs even if a view was
        // not found.
        try {

            tpinLabel = view.findViewById(R.id.txv_tpin_label);
            messageView = view.findViewById(R.id.txv_message);
            pinView = view.findViewById(R.id.pinView);
            cancelButton = view.findViewById(R.id.btn_cancel);
            submitButton = view.findViewById(R.id.btn_submit);

            view.findViewById(R.id.btn_cancel).setOnClickListener(this);
            view.findViewById(R.id.btn_submit).setOnClickListener(this);

            tpinLabel.setTypeface(AppUtils.getTypeface(getActivity()));
            messageView.setTypeface(AppUtils.getTypeface(getActivity()));
            submitButton.setTypeface(AppUtils.getTypeface(getActivity()));
            cancelButton.setTypeface(AppUtils.getTypeface(getActivity()));
            submitButton.setText("Submit");

        } catch (Exception e) {

            e.printStackTrace();
        }

        // The extras come from the activity's intent rather than from fragment arguments, so every
        // instance in the same activity shows the same text.
        Bundle data = getActivity().getIntent().getExtras();
        if (data != null) {

            String message = data.getString("message");
            String bennMessage = data.getString("benMessage");
            String flagVal = data.getString("flagVal");

            if (message != null) {

                messageView.setVisibility(View.VISIBLE);
                messageView.setText(message);
            }

            if (flagVal != null) {

                // When flagVal is present, the label is hidden unless benMessage has text, in
                // which case it is shown with that text; without flagVal the label keeps its
                // layout state.
                tpinLabel.setVisibility(View.INVISIBLE);
                if (bennMessage != null && !bennMessage.isEmpty()) {

                    tpinLabel.setVisibility(View.VISIBLE);
                    tpinLabel.setText(bennMessage);
                }
            }
        }

        pinView.addTextChangedListener(new AmountWatcher(this,7));
        return view;
    }
}
