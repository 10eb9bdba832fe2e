package unnamed;

/**
 * Contains encoded values and the request and response keys.
 */

public abstract class ApiConstants {

    public static final String STRING_1 = AppUtils.reveal("");

    public static final String STRING_2 = AppUtils.reveal("");

    public static final String STRING_3 = AppUtils.reveal("");

    public static final String STRING_4 = AppUtils.reveal("");

    public static final String STRING_5 = AppUtils.reveal("");

    public static final String STRING_6 = AppUtils.reveal("");

    public static final String STRING_7 = AppUtils.reveal("");

    public static final String STRING_8 = AppUtils.reveal("");

    public static final String STRING_9 = AppUtils.reveal("");

    public static final String STRING_10 = AppUtils.reveal("");

    public static final String STRING_11 = AppUtils.reveal("");

    public static final String STRING_12 = AppUtils.reveal("");

    public static final String STRING_13 = AppUtils.reveal("");

    public static final String STRING_14 = AppUtils.reveal("");

    public static final String STRING_15 = AppUtils.reveal("");

    public static final String STRING_16 = AppUtils.reveal("");

    public static final String STRING_17 = AppUtils.reveal("");

    public static final String STRING_18 = AppUtils.reveal("");
    
    public static final String STRING_19 = AppUtils.reveal("");

    public static final String STRING_20 = AppUtils.reveal("");

    public static final String STRING_21 = AppUtils.reveal("");

    public static final String STRING_22 = AppUtils.reveal("");

    public static final String STRING_23 = AppUtils.reveal("");

    public static final String STRING_24 = AppUtils.reveal("");

    public static final String STRING_25 = AppUtils.reveal("");

    public static final String STRING_26 = AppUtils.reveal("");

    public static final String STRING_27 = AppUtils.reveal("");

    public static final String STRING_28 = AppUtils.reveal("");

    public static final String STRING_29 = AppUtils.reveal("");

    public static final String STRING_30 = AppUtils.reveal("");

    public static final String STRING_31 = AppUtils.reveal("");

    public static final String STRING_32 = AppUtils.reveal("");

    public static final String STRING_33 = AppUtils.reveal("");

    public static final String STRING_34 = AppUtils.reveal("");

    public static final String STRING_35 = AppUtils.reveal("");

    public static final String STRING_36 = AppUtils.reveal("");

    public static final String STRING_37 = AppUtils.reveal("");

    public static final String STRING_38 = AppUtils.reveal("");

    public static final String STRING_39 = AppUtils.reveal("");

    public static final String STRING_40 = AppUtils.reveal("");

    public static final String STRING_41 = AppUtils.reveal("");

    public static final String STRING_42 = AppUtils.reveal("");

    public static final String STRING_43 = AppUtils.reveal("");

    public static final String STRING_44 = AppUtils.reveal("");

    static {
        // Result is not stored.
        AppUtils.reveal("");
    }

    public static final String STRING_45 = AppUtils.reveal("");

    public static final String STRING_46 = AppUtils.reveal("");

    public static final String STRING_47 = AppUtils.reveal("");

    public static final String STRING_48 = AppUtils.reveal("");

    public static final String STRING_49 = AppUtils.reveal("");

    public static final String STRING_50 = AppUtils.reveal("");

    public static final String STRING_51 = AppUtils.reveal("");

    public static final String STRING_52 = AppUtils.reveal("");

    public static final String STRING_53 = AppUtils.reveal("");

    public static final String[] PROFILE_KEYS = { "Description", "FPID", "FPREG", "fauth" };

    public static final String TERMS_OF_EMPLOYMENT_KEY = "TermsofEmployment";

    public static final String NET_SALARY_KEY = "NetSalary";
    
    public static final String PAYSLIP_KEY = "Payslip";

    public static final String ID_KEY = "ID";

    public static final String ID_CAMEL_KEY = "Id";

    public static final String EMPLOYER_NAME_KEY = "EmployerName";

    // Acc or Mpesa or Card
    public static final String ACCOUNT_TYPE_KEYS[] = { "Acc", "Mpesa", "Card" };

    // Prepaid or Credit
    public static final String PREPAID_CREDIT_KEYS[] = { "Prepaid", "Credit" };

    // NationalIDOrPassport, AccountNumber, MobileNumber, EmailId, OTP
    public static final String CUSTOMER_VERIFY_KEYS[] = { "NationalIDOrPassport", "AccountNumber",
            "MobileNumber", "EmailId", "OTP" };

    /** Response keys for limits */
    public static final String LIMIT_KEYS[] = { "Transaction Limit", "Daily Limit",
            "Monthly Limit", "TranLimits", "DailyLimits", "MonthlyLimits", "displayType",
            "currency", "currentAmount", "maxAmount", "limitType", "Unknown Limit", "XOF", "N/A",
            "dailyLimit", "montlyLimit", "tranLimit" };

    /** Response keys for balances */
    public static final String BALANCE_KEYS[] = { "TOTAL_DUE", "AVAILABLE", "BLOCKED",
            "TOTAL_BALANCE", "AVAILABLE_CASH", "CR_LIMIT", "balance", "type", "currency", "amount",
            "value" };

    public static final String BANK_DETAIL_KEYS[] = { "currencyArray", "codeArray", "pType",
            "bankName", "ifscVal" };

    public static final String RT_FT_KEYS[] = { "RT_FT", "STATUS", "ADD_BEN", "EDIT_BEN", "DEL_BEN",
            "MASTER_CARD_BEN_LIST" };

    public static final String MASTER_CARD_DELETE_BEN_KEYS[] = { "MASTER_CARD_DELETEBEN_CFM", "id",
            "MASTER_CARD_DELETEBEN_FINAL" };

    public static final String MASTER_CARD_EDIT_BEN_KEYS[] = { "MASTER_CARD_BEN_DETAILS", "id",
            "MASTER_CARD_EDITBEN_CFM", "MASTER_CARD_EDITBEN_CFM", "MASTER_CARD_EDITBEN_FINAL" };

    public static final String MASTER_CARD_ADD_BEN_KEYS[] = { "MASTER_CARD_FETCH_FORM",
            "MASTER_CARD_ADDBEN_CFM", "MASTER_CARD_ADDBEN_FINAL", "MASTER_CARD_IBAN_LOOKUP",
            "formId", "formData" };

    public static final String COUNTRY_KEYS[] = { "carridorsDetails", "countries", "image",
            "countryCode", "currency", "countryName", "tag", "paymentTypes", "modes" };

    public static final String MASTER_CARD_PAYMENT_KEYS[] = { "MASTER_CARD_MODE_OF_PAYMENT",
            "MASTER_CARD_PAYMENT_BEN_LIST", "paymentType", "MASTER_CARD_PAYMENT_CFM",
            "MASTER_CARD_PAYMENT_FINAL" };

}
