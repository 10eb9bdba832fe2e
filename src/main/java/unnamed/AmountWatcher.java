package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.jalretix.chasetest.ui.InTheKnow.ForexFormActivity;
import com.jalretix.chasetest.ui.Utility.MfukoniMapsActivity;

/**
 * Text watcher of several screens' fields, built as (screen or adapter, kind); kind names the
 * field. The OTP screens' pin (6): once all six digits are in, the keyboard closes so that the
 * submit button shows. The locator's place field (8): the list keeps the places whose name holds
 * the text.
 */
public final class AmountWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public AmountWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            // transfers: the bank search of the TT beneficiary forms (0 add, 3 edit) and the RT
            // beneficiary list (1) keep the rows whose name holds the text.
            case 0:
                ((BankListAdapter2) target).getFilter().filter(s.toString());
                return;
            case 1:
                ((BeneficiaryAdapter) target).filter(s.toString());
                return;
            case 3:
                ((BankListAdapter) target).getFilter().filter(s.toString());
                return;
            case 6: {
                OtpFragment2 fragment = (OtpFragment2) target;
                if (s.length() == 6 && fragment.getActivity() != null) {
                    AppUtils.hideKeyboard(fragment.getActivity());
                }
                return;
            }
            case 8: {
                BranchListAdapter adapter = MfukoniMapsActivity.madapter;
                String text = s.toString().trim().toLowerCase();
                adapter.items.clear();
                for (Object row : adapter.itemsCopy) {
                    if (((StringPair) row).first.toLowerCase().contains(text)) {
                        adapter.items.add(row);
                    }
                }
                adapter.notifyDataSetChanged();
                return;
            }
            case 4: {
                // more: the forex deal's amount; the documents it needs are checked again on submit.
                ForexFormActivity form = (ForexFormActivity) target;
                form.uploadImageRadio.setChecked(false);
                form.uploadImageRadio.setVisibility(View.GONE);
                form.clearImageButton.setVisibility(View.GONE);
                form.calculatedAmount.setText("");
                return;
            }
        }
    }
}
