/*
 * Holds the string keys that this code's requests and replies share, as static fields read through
 * the class name. The fifty-three STRING_n fields, and one discarded call in a static block, get
 * their values from AppUtils.reveal when the class first initializes. The other fields are
 * literals: single key names, or arrays that group the keys of one response or flow. BEN_ID and
 * BENEFICIARY_ID_EXTRA both hold "ID", and CURRENCY_CODE_KEY and BENEFICIARY_CODE_EXTRA both hold
 * "NAME_KEY". SERVICE_NAMES points at ServiceNames.REQUEST_TYPES.
 */
package unnamed;

/**
 * Contains encoded values and the request and response keys.
 */

public abstract class ApiConstants {

    /**
     * Java runs each reveal call once, in declaration order, the first time any static member of
     * this class is used. If a call throws, that first use fails with ExceptionInInitializerError
     * and the class stays unusable.
     */
    public static final String STRING_1 = AppUtils.reveal("");

    public static final String STRING_2 = AppUtils.reveal("");

    public static final String STRING_3 = AppUtils.reveal("");

    public static final String STRING_4 = AppUtils.reveal("");

    public static final String STRING_5 = AppUtils.reveal("");

    public static final String STRING_6 = AppUtils.reveal("");

    public static final String STRING_7 = AppUtils.reveal("");

    public static final String STRING_8 = AppUtils.reveal("");

    public static final String STRING_9 = AppUtils.reveal("");

    /**
     * Each STRING_n holds whatever reveal returns at run time, not a compile-time constant, so
     * code that reads it always gets the value computed here.
     */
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

    /**
     * Java runs static initializers and static blocks in source order, so the reveal call in the
     * block above runs after STRING_44 and before STRING_45. Moving the block changes where that
     * call falls in the sequence.
     */
    public static final String STRING_45 = AppUtils.reveal("");

    public static final String STRING_46 = AppUtils.reveal("");

    public static final String STRING_47 = AppUtils.reveal("");

    public static final String STRING_48 = AppUtils.reveal("");

    public static final String STRING_49 = AppUtils.reveal("");

    public static final String STRING_50 = AppUtils.reveal("");

    public static final String STRING_51 = AppUtils.reveal("");

    public static final String STRING_52 = AppUtils.reveal("");

    public static final String STRING_53 = AppUtils.reveal("");

    /**
     * final fixes only the array reference, not its elements, so every reader shares this one
     * array. The later key arrays work the same way.
     */
    public static final String[] PROFILE_KEYS = { "Description", "FPID", "FPREG", "fauth" };

    /**
     * Literal String fields like this one are compile-time constants that javac copies into the
     * classes using them, so code that uses them must be recompiled when a value changes.
     */
    public static final String TERMS_OF_EMPLOYMENT_KEY = "TermsofEmployment";

    public static final String NET_SALARY_KEY = "NetSalary";
    
    public static final String PAYSLIP_KEY = "Payslip";

    public static final String ID_KEY = "ID";

    /**
     * "Id" differs from ID_KEY's "ID" only in letter case, so the two fields are distinct strings.
     */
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

    /**
     * The keys are stored in array order, so code that indexes into this array depends on that
     * order.
     */
    public static final String BANK_DETAIL_KEYS[] = { "currencyArray", "codeArray", "pType",
            "bankName", "ifscVal" };

    /**
     * Entries 1 to 4, "STATUS" through "DEL_BEN", sit between the flow name "RT_FT" and the
     * beneficiary-list key.
     */
    public static final String RT_FT_KEYS[] = { "RT_FT", "STATUS", "ADD_BEN", "EDIT_BEN", "DEL_BEN",
            "MASTER_CARD_BEN_LIST" };

    /**
     * The "id" at index 1 is lower case, unlike ID_KEY's "ID", so it is a different string.
     */
    public static final String MASTER_CARD_DELETE_BEN_KEYS[] = { "MASTER_CARD_DELETEBEN_CFM", "id",
            "MASTER_CARD_DELETEBEN_FINAL" };

    /**
     * Indexes 2 and 3 hold the same string, "MASTER_CARD_EDITBEN_CFM", so reading either index
     * gives the same key. Index 1 is the lower-case "id".
     */
    public static final String MASTER_CARD_EDIT_BEN_KEYS[] = { "MASTER_CARD_BEN_DETAILS", "id",
            "MASTER_CARD_EDITBEN_CFM", "MASTER_CARD_EDITBEN_CFM", "MASTER_CARD_EDITBEN_FINAL" };

    /**
     * The four service names come first, at indexes 0 to 3, and the form fields "formId" and
     * "formData" take indexes 4 and 5.
     */
    public static final String MASTER_CARD_ADD_BEN_KEYS[] = { "MASTER_CARD_FETCH_FORM",
            "MASTER_CARD_ADDBEN_CFM", "MASTER_CARD_ADDBEN_FINAL", "MASTER_CARD_IBAN_LOOKUP",
            "formId", "formData" };

    /**
     * "currency" also appears in LIMIT_KEYS and BALANCE_KEYS, so one string names the currency
     * field in all three replies.
     */
    public static final String COUNTRY_KEYS[] = { "carridorsDetails", "countries", "image",
            "countryCode", "currency", "countryName", "tag", "paymentTypes", "modes" };

    /**
     * Index 2, "paymentType", is a field name between the service names at 0 and 1 and those at 3
     * and 4.
     */
    public static final String MASTER_CARD_PAYMENT_KEYS[] = { "MASTER_CARD_MODE_OF_PAYMENT",
            "MASTER_CARD_PAYMENT_BEN_LIST", "paymentType", "MASTER_CARD_PAYMENT_CFM",
            "MASTER_CARD_PAYMENT_FINAL" };

    // The request and reply keys the forms name (PaymentFieldKeys): each one's value is its name.
    public static final String ACCOUNT_KEY = "ACCOUNT_KEY", ACCOUNT_NO = "ACCOUNT_NO",
            ACCOUNT_NUMBER = "ACCOUNT_NUMBER", ACCOUNT_NUMBER_KEY = "ACCOUNT_NUMBER_KEY",
            ACCOUNT_PREFIX = "ACCOUNT_PREFIX", ACCOUNT_PREFIX_KEY = "ACCOUNT_PREFIX_KEY", ACTIVE_MPIN = "ACTIVE_MPIN",
            ADDRESS = "ADDRESS", ALIAS_KEY = "ALIAS_KEY", AMOUNT = "AMOUNT", AMOUNT_KEY = "AMOUNT_KEY",
            BANK_CODE = "BANK_CODE", BANK_CODE_KEY = "BANK_CODE_KEY", BENEFICIARY_ACCOUNT = "BENEFICIARY_ACCOUNT",
            BENEFICIARY_ACCOUNT_KEY = "BENEFICIARY_ACCOUNT_KEY", BENEFICIARY_ALIAS = "BENEFICIARY_ALIAS",
            BENEFICIARY_BANK = "BENEFICIARY_BANK", BENEFICIARY_BRANCH = "BENEFICIARY_BRANCH",
            BENEFICIARY_CODE_KEY = "BENEFICIARY_CODE_KEY",
            BENEFICIARY_COMMENT = "BENEFICIARY_COMMENT", BENEFICIARY_EMAIL = "BENEFICIARY_EMAIL",
            BENEFICIARY_ID = "BENEFICIARY_ID",
            BENEFICIARY_ID_KEY = "BENEFICIARY_ID_KEY", BENEFICIARY_MOBILE = "BENEFICIARY_MOBILE",
            BENEFICIARY_MOBILE_KEY = "BENEFICIARY_MOBILE_KEY", BENEFICIARY_NAME = "BENEFICIARY_NAME",
            BENEFICIARY_NAME_KEY = "BENEFICIARY_NAME_KEY", BEN_ACC = "BEN_ACC", BEN_ALIAS = "BEN_ALIAS",
            BEN_BANK_CODE = "BEN_BANK_CODE", BEN_EMAIL = "BEN_EMAIL", BEN_MOBILE = "BEN_MOBILE",
            BEN_NAME = "BEN_NAME", BILLER = "BILLER", BILL_REFERENCE = "BILL_REFERENCE", BLANK_FIELD = "BLANK_FIELD",
            BRANCH = "BRANCH", BRANCH_KEY = "BRANCH_KEY", BRANCH_LIST_BANK_CODE_KEY = "BRANCH_LIST_BANK_CODE_KEY",
            BUSINESS_ACCOUNT_NUMBER = "BUSINESS_ACCOUNT_NUMBER", BUSINESS_NAME = "BUSINESS_NAME",
            BUSINESS_TYPE = "BUSINESS_TYPE", CARD_NUMBER = "CARD_NUMBER", CARD_NUMBER_KEY = "CARD_NUMBER_KEY",
            CARD_TYPE = "CARD_TYPE", CHEQUE_NUMBER = "CHEQUE_NUMBER", CHEQUE_NUMBER_KEY = "CHEQUE_NUMBER_KEY",
            COMMENT = "COMMENT", COMMENTS = "COMMENTS", COMMENT_KEY = "COMMENT_KEY",
            COMPANY_ADDRESS = "COMPANY_ADDRESS", COUNTRY = "COUNTRY", CURRENCY = "CURRENCY",
            CURRENCY_NAME = "CURRENCY_NAME",
            DESTINATION_ACCOUNT_KEY = "DESTINATION_ACCOUNT_KEY", EMAIL = "EMAIL", EMAIL_FLAG = "EMAIL_FLAG",
            EMAIL_KEY = "EMAIL_KEY", ESLIP_NUMBER = "ESLIP_NUMBER", FD_ACCOUNT_NO = "FD_ACCOUNT_NO", FLAG = "FLAG",
            FLAG_KEY = "FLAG_KEY", FULL_NAME = "FULL_NAME", HAVE_BUSINESS_ACCOUNT = "HAVE_BUSINESS_ACCOUNT",
            IBAN_NO = "IBAN_NO", LOGIN_FLAG = "LOGIN_FLAG", MERCHANT_TYPE = "MERCHANT_TYPE", MOBILE = "MOBILE",
            MOBILE_KEY = "MOBILE_KEY", MOBILE_KEY_SAME_BANK = "MOBILE_KEY_SAME_BANK", MOBILE_NUMBER = "MOBILE_NUMBER",
            MPIN = "MPIN", NAME = "NAME", NAME_KEY = "NAME_KEY", OTP = "OTP", OTP_KEY = "OTP_KEY",
            PAYMENT_TYPE = "PAYMENT_TYPE", REASON = "REASON", RECIPIENT = "RECIPIENT", REMARK = "REMARK",
            REMARK_KEY = "REMARK_KEY", SEC_QUESTION_1 = "SEC_QUESTION_1", SEC_QUESTION_2 = "SEC_QUESTION_2",
            SOURCE_ACCOUNT = "SOURCE_ACCOUNT", SOURCE_ACCOUNT_KEY = "SOURCE_ACCOUNT_KEY",
            SOURCE_ACCOUNT_NO = "SOURCE_ACCOUNT_NO", SOURCE_ACCOUNT_NUMBER = "SOURCE_ACCOUNT_NUMBER",
            SWIFT_CODE = "SWIFT_CODE", TENURE = "TENURE", TERMS_ACCEPTED = "TERMS_ACCEPTED",
            TILL_NUMBER = "TILL_NUMBER", TO_ACCOUNT = "TO_ACCOUNT", TRANSFER_TYPE = "TRANSFER_TYPE",
            TRAN_DATA_KEY = "TRAN_DATA_KEY", accountKey = "accountKey", aliasKey = "aliasKey", amount = "amount",
            amountKey = "amountKey", bankKey = "bankKey", billerNumberKey = "billerNumberKey", branchKey = "branchKey",
            cardTypeKey = "cardTypeKey", comment = "comment", commentKey = "commentKey", countryKey = "countryKey",
            email = "email", emailKey = "emailKey", ibanKey = "ibanKey", mobile = "mobile", mobileKey = "mobileKey",
            mobileNumber = "mobileNumber", mobileNumberKey = "mobileNumberKey", name = "name", nameKey = "nameKey",
            service = "service", sourceAccNoKey = "sourceAccNoKey", sourceAccount = "sourceAccount",
            sourceAccountKey = "sourceAccountKey", swiftKey = "swiftKey", textFieldKey = "textFieldKey",
            toAccount = "toAccount";
    /** The keys of the fingerprint login request. */
    /** The services of the international beneficiary form (as ServiceNames.REQUEST_TYPES). */
    // transfers: the international (TT) beneficiary's id and currency travel between the TT screens as
    // extras put under one name and read under another: one value each.
    public static final String BEN_ID = ID_KEY, BENEFICIARY_ID_EXTRA = ID_KEY, CURRENCY_CODE_KEY = NAME_KEY,
            BENEFICIARY_CODE_EXTRA = NAME_KEY;
    /**
     * This is the same array object as ServiceNames.REQUEST_TYPES, not a copy, so it shows that
     * array's elements. Java runs ServiceNames' static initialization first if it has not already
     * run.
     */
    public static final String[] SERVICE_NAMES = ServiceNames.REQUEST_TYPES;
    /**
     * Four literal keys, from "BANK_NAME" at index 0 to "FINGERPRINT_LOGIN" at index 3.
     */
    public static final String[] LOGIN_KEYS = {"BANK_NAME", "DEVICE_ID", "FINGERPRINT_TOKEN", "FINGERPRINT_LOGIN"};
}
