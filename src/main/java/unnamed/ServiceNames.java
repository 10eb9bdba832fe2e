/*
 * Holds string arrays that screens read by fixed index. Some arrays are one object under several
 * names, and empty strings fill slots so each named entry sits at the index its readers use. The
 * final modifier fixes only each array reference, so any code can still change the elements.
 */
package unnamed;

/**
 * Tables of service codes and request keys that some screens read by index (the code hides their
 * values; these are plain names). A service code here needs its entry in service_codes.xml too.
 */
public abstract class ServiceNames {
    public static final String[] transferEndpoints = {"TT_TRANSFER_LIST", "TT_TRANSFER_CONF", "TT_BENEFICIARY_DETAILS"};
    /**
     * benId appears at both index 0 and index 7, so either index writes the same key.
     */
    public static final String[] transferKeys = {"benId", "amount", "comment", "sourceAccount", "benCode", "purpose", "chargeType", "benId"};
    public static final String[] beneficiaryEndpoints = {"TT_BENEFICIARY_ADD_FORM"}, addBeneficiaryEndpoints = {"TT_ADD_BENEFICIARY_LIST"};
    public static final String[] TT_TRANSFER_SERVICES = {"TT_TRANSFER_LIST"}, TT_BENEFICIARY_SERVICES = {"TT_BENEFICIARY_LIST"};
    public static final String[] serviceCodes = {"TT_EDIT_BENEFICIARY_LIST"}, names = {"TT_DELETE_BENEFICIARY_LIST", "CARD_BILL_STATEMENT"};
    /**
     * Index 1 is an empty filler; the entries in use are at 0 and 2.
     */
    public static final String[] NAMES = {"TT_BENEFICIARY_DETAILS", "", "MFUKONI_BOOST_LIST"};
    public static final String[] REQUEST_TYPES = {"", "TT_BANK_LOOKUP", "TT_ADD_BENEFICIARY_CONF", "TT_ADD_BENEFICIARY_FINAL"};
    /**
     * These three names and REQUEST_TYPES are one array object, so a change made through one name
     * shows in all four. For example, BANK_LOOKUP[1] and endpoints[1] both read TT_BANK_LOOKUP.
     */
    public static final String[] BANK_DETAILS_SERVICE = REQUEST_TYPES, BANK_LOOKUP = REQUEST_TYPES, endpoints = REQUEST_TYPES;
    /**
     * EDIT_BENEFICIARY is the same array object as EDIT_BENEFICIARY_SERVICE.
     */
    public static final String[] EDIT_BENEFICIARY_SERVICE = {"", "TT_EDIT_BENEFICIARY_CONF", "TT_EDIT_BENEFICIARY_FINAL"}, EDIT_BENEFICIARY = EDIT_BENEFICIARY_SERVICE;
    public static final String[] internationalTransfer = {"TT_TRANSFER_OTP_RESEND"};
    public static final String[] SERVICE_KEYS = {"INTERNATIONAL_RT_MENU"};
    public static final String[] serviceNames = {"", "", "LOAN_ACCOUNTS"};
    public static final String[] SERVICE_NAMES = {"MFUKONI_BOOST_APPLY"}, PARAM_NAMES = {"Month", "Amount", "", "AccountNumber"};
    public static final String[] REQUEST_SERVICES = {"", "MFUKONI_BOOST_APPLY_FINAL"}, LOAN_SERVICES = {"", "", "MFUKONI_BOOST_REPAY_LIST"};
    public static final String[] services = {"CARD_LIST", "CARD_LOAD_FINAL", "", "MFUKONI_BOOST_REPAY"}, params = {"", "", "LoanAccount", "AccountNumber", "Amount"};
    public static final String[] codes = {"", "", "CREDIT_CARD_FULL_STATEMENT"}, cardServices = {"CARD_BILLING_PERIODS", "", "", "CARD_INFO"};
    /**
     * The card load submit reads CARD_LOAD[0]. CARD_SERVICES[1] and services[1] both hold
     * CARD_LOAD_FINAL.
     */
    public static final String[] CARD_LOAD = {"CARD_LOAD_CONF"}, CARD_SERVICES = {"", "CARD_LOAD_FINAL"};
}
