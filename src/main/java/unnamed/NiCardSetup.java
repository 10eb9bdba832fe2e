package unnamed;

import ae.ixtero.nicardmanagementsdk.api.models.input.NIConnectionProperties;
import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput;
import ae.ixtero.nicardmanagementsdk.api.models.input.NIPinFormType;
import ae.ixtero.nicardmanagementsdk.api.models.input.PinManagementResources;

import android.app.Activity;

import org.json.JSONObject;

/**
 * The card SDK's input for one card, from the server's reply that carries it under "SDKDETAILS"
 * (cardIdentifierId, cardIdentifierType, bankCode, token). The PIN screens' texts follow the app's
 * language. A reply without usable SDKDETAILS leaves the input null.
 */
public final class NiCardSetup {
    public final PinManagementResources pinFlow;
    private NIInput input;

    public NiCardSetup(Activity activity, String data) {
        pinFlow = new PinManagementResources(activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        try {
            JSONObject details = new JSONObject(data).getJSONObject("SDKDETAILS");
            input = new NIInput(details.getString("bankCode"), details.getString("cardIdentifierId"),
                    details.getString("cardIdentifierType"), new NIConnectionProperties(details.getString("token")));
        } catch (Exception e) {
            input = null;
        }
    }

    public NIInput getInput() {
        return input;
    }

    public NIPinFormType getFormType() {
        return NIPinFormType.DEFAULT;
    }
}
