package unnamed;

/**
 * Key tables read by index (plain names; the code hides their values).
 */
public abstract class AppConstants {
    public static final String[] BANK_KEYS = {"", "", "", "beneficiaryTypeList", "isDefault"};
    public static final String[] dateKeys = CardTypes.dateTags;
    public static final String[] nearMeKeys = {"BRANCH", "ATM", "AGENT"};
}
