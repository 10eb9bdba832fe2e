package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request of the app to the stand-in bank server (stubs/): the fields of its {@code mfsapiin} JSON,
 * the service code, and the session's customer once logged in. The screens name one field under several
 * keys (SourceAccNo, SOURCE_ACCOUNT, sourceAccNoKey, ...): {@link #get} looks a field up under all the
 * names given, compared without case, "_" or a trailing "Key".
 */
public class Req {
    // names of the fields the screens send, by role
    public static final String[] SOURCE = {"SourceAccNo", "SourceAccount", "SourceAccountNo", "SourceAccountNumber",
            "SourceAccNoKey", "SourceAcount", "FromAccount", "SelectSourceAccount", "AccNum", "AccountPrefix",
            "AccountNumber", "AccountNo", "Account", "SalaryAccount", "FdAccountNo"};
    public static final String[] AMOUNT = {"Amount", "TopUpAmount", "TransactionAmount", "TranAmount", "Amountrepay", "EnterAmount", "totalAMt"};
    public static final String[] BENEFICIARY = {"BeneficaryId", "BeneficiaryId", "BeneficiaryID", "BenId",
            "OptSameBankBeneficiarySelect", "IdCamel", "Id", "BeneficiaryCode"};
    public static final String[] DESTINATION = {"DestinationAccNo", "DestinationAccount", "ToAccount", "ToAcount", "BillerNumber", "Biller",
            "BillReference", "EslipNumber", "KraEslipNumber", "EcitizenRefNo", "Recipient"};
    public static final String[] MOBILE = {"MobileNumber", "Mobile", "MobileNo", "CustomerMobile", "Msisdn", "PhoneNumber"};
    public static final String[] REMARK = {"Remark", "Remarks", "Comment", "Comments", "Narration", "Reason", "SweepDescription"};
    public static final String[] CURRENCY = {"currency", "CurrencyName", "TransferCurrency", "TranCurrency", "DebitCardCurrency", "Curr"};

    public final String code;
    public final Map<String, String> fields = new LinkedHashMap<>();
    public final Map<String, String> normalized = new LinkedHashMap<>();
    public Bank.Session session;
    public Bank.Customer customer;

    public Req(String code, JsonObject json) {
        this.code = code;
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            JsonElement v = e.getValue();
            String s = v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
            fields.put(e.getKey(), s);
            normalized.putIfAbsent(norm(e.getKey()), s);
        }
    }

    /** The first non-empty value among the names, or "" */
    public String get(String... names) {
        for (String n : names) {
            String v = normalized.get(norm(n));
            if (v != null && !v.trim().isEmpty()) return v.trim();
        }
        return "";
    }

    /** Like {@link #get} but refuses the request when the field is missing. */
    public String need(String what, String... names) {
        String v = get(names);
        if (v.isEmpty()) throw new Bank.BankException("Please enter " + what);
        return v;
    }

    /** Adds the fields of an earlier request (the confirmation step's) that this one lacks. */
    public Req with(Map<String, String> earlier) {
        if (earlier == null) return this;
        for (Map.Entry<String, String> e : earlier.entrySet()) {
            String now = normalized.get(norm(e.getKey()));
            if (now != null && !now.trim().isEmpty()) continue;
            fields.put(e.getKey(), e.getValue());
            normalized.put(norm(e.getKey()), e.getValue());
        }
        return this;
    }

    /** The OTP the customer typed: it travels under OTP, Otp, otp, OTP_KEY, ... */
    public String otp() {
        for (Map.Entry<String, String> e : normalized.entrySet()) {
            if (e.getKey().contains("otp") && !e.getKey().contains("generated") && !e.getValue().isEmpty()) return e.getValue();
        }
        return "";
    }

    /** The part before the first "-" of a "code-label" value. */
    public static String code(String value) {
        int i = value.indexOf('-');
        return i < 0 ? value.trim() : value.substring(0, i).trim();
    }

    static String norm(String key) {
        String k = key.toLowerCase().replaceAll("[^a-z0-9]", "");
        return k.length() > 3 && k.endsWith("key") ? k.substring(0, k.length() - 3) : k;
    }
}
