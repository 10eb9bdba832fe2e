package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.util.ArrayList;

import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

/**
 * What a row of the international beneficiary forms' search sheet needs once a list entry is
 * tapped (BeneficiarySelectClickListener): the form, the field the entry goes to, which list
 * ("bankDDList" or "COUNTRYDD"), the entries' codes and the sheet to close.
 */
public final class FilterListener {
    public final Activity host;
    public final NoMenuEditText inputField;
    public final String listType;
    public final ArrayList values;
    public final Dialog dialog;

    public FilterListener(Activity host, NoMenuEditText inputField, String listType, ArrayList values, Dialog dialog) {
        this.host = host;
        this.inputField = inputField;
        this.listType = listType;
        this.values = values;
        this.dialog = dialog;
    }
}
