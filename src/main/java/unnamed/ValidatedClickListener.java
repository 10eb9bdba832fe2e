/*
 * Validates a lookup field when it is clicked, then starts a remote search on the beneficiary form
 * activity. Kinds 0 and 1 cast the activity to EditInternationalTTFormActivity and any other kind
 * to AddBeneficiaryTTActivity, so the BaseActivity passed in must match the kind. Each branch
 * hides the keyboard and requires both the field and the transaction currency to be non-empty. It
 * then checks an optional minimum length stored as a view tag. On success it sets the activity's
 * search mode and sends a request to ServiceNames.endpoints[1].
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary.AddBeneficiaryTTActivity;
import com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary.EditInternationalTTFormActivity;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.Utility.BaseActivity;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

public final class ValidatedClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int kind;
    public final NoMenuEditText lookupField;
    /**
     * serviceName prefixes the query sent, and for kind 0 it also chooses between a name search
     * and a code search.
     */
    public final String serviceName;

    public ValidatedClickListener(BaseActivity activity, NoMenuEditText lookupField, String serviceName, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.lookupField = lookupField;
        this.serviceName = serviceName;
    }

    @Override
    public final void onClick(View view) {
        NoMenuEditText noMenuEditText = this.lookupField;
        int i = this.kind;
        String str = this.serviceName;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0: {
                int initialValue = EditInternationalTTFormActivity.INITIAL_VALUE;
                EditInternationalTTFormActivity editActivity = (EditInternationalTTFormActivity) baseActivity;
                editActivity.getClass();
                AppUtils.hideKeyboard(editActivity);
                String text = noMenuEditText.getText().toString();
                String value = editActivity.binding.edtTranCurrency.getText().toString();
                // Both values are tags set on the field. Without an R.id.min_length tag the length
                // check is skipped.
                Integer messageId = (Integer) noMenuEditText.getTag(R.id.validation_message);
                Integer minLength = (Integer) noMenuEditText.getTag(R.id.min_length);
                // Both the search text and the form's value field must be non-empty before the
                // length check runs.
                if (text.isEmpty() || value.isEmpty()) {
                    Toast.makeText(editActivity, editActivity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    return;
                } else if (minLength != null && text.length() < minLength.intValue()) {
                    Toast.makeText(editActivity, editActivity.getResources().getString(messageId.intValue()), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // searchField is set to serviceName before the request is sent.
                    editActivity.searchField = str;
                    // BANKNAMESEARCH in any letter case sends the bare text as a NAME lookup. Any
                    // other service sends serviceName_text as a CODE lookup; for example, service
                    // X and text ABC give "X_ABC".
                    if (str.equalsIgnoreCase("BANKNAMESEARCH")) {
                        editActivity.lookupType = "NAME";
                        editActivity.requestLookup(ServiceNames.endpoints[1], text);
                        return;
                    }
                    editActivity.lookupType = "CODE";
                    editActivity.requestLookup(ServiceNames.endpoints[1], str + "_" + text);
                    return;
                }
            }
            case 1: {
                int initialValue = EditInternationalTTFormActivity.INITIAL_VALUE;
                EditInternationalTTFormActivity editActivity = (EditInternationalTTFormActivity) baseActivity;
                editActivity.getClass();
                AppUtils.hideKeyboard(editActivity);
                String text = noMenuEditText.getText().toString();
                String value = editActivity.binding.edtTranCurrency.getText().toString();
                Integer messageId = (Integer) noMenuEditText.getTag(R.id.validation_message);
                Integer minLength = (Integer) noMenuEditText.getTag(R.id.min_length);
                if (text.isEmpty() || value.isEmpty()) {
                    Toast.makeText(editActivity, editActivity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    return;
                } else if (minLength != null && text.length() < minLength.intValue()) {
                    Toast.makeText(editActivity, editActivity.getResources().getString(messageId.intValue()), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Kind 1 always sends a CODE lookup and sets searchField to an empty string
                    // instead of the service name.
                    editActivity.searchField = "";
                    editActivity.lookupType = "CODE";
                    editActivity.requestLookup(ServiceNames.endpoints[1], str + "_" + text);
                    return;
                }
            }
            default: {
                int noFlags = AddBeneficiaryTTActivity.NO_FLAGS;
                AddBeneficiaryTTActivity addActivity = (AddBeneficiaryTTActivity) baseActivity;
                addActivity.getClass();
                AppUtils.hideKeyboard(addActivity);
                String text = noMenuEditText.getText().toString();
                String value = addActivity.binding.edtTranCurrency.getText().toString();
                Integer messageId = (Integer) noMenuEditText.getTag(R.id.validation_message);
                Integer minLength = (Integer) noMenuEditText.getTag(R.id.min_length);
                if (text.isEmpty() || value.isEmpty()) {
                    Toast.makeText(addActivity, addActivity.getResources().getString(R.string.txtEmpty), Toast.LENGTH_SHORT).show();
                    return;
                } else if (minLength != null && text.length() < minLength.intValue()) {
                    Toast.makeText(addActivity, addActivity.getResources().getString(messageId.intValue()), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The add screen sets searchType rather than lookupType and calls
                    // requestBeneficiaryDetails with the same serviceName_text query.
                    addActivity.searchType = "CODE";
                    addActivity.requestBeneficiaryDetails(ServiceNames.endpoints[1], str + "_" + text);
                    return;
                }
            }
        }
    }
}
