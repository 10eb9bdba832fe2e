package unnamed;

/**
 * Card types as the card screens compare the "cardType" extra (prepaid, credit, debit, other
 * bank's card), and the keys of a few lists (plain names; the code hides its values).
 */
public abstract class CardTypes {
    public static final String[] types = {"Prepaid", "Credit", "Debit", "Other"};
    public static final String[] TYPES = types, values = types, NAMES = types, cardTypes = types, cardTypeCodes = types, accessTypes = types;
    public static final String[] TYPE_KEYS = {"isPesalink", "Y"};
    public static final String[] countryKeys = {"", "", "", "", "", "", "countryName", "countryCode", "image"};
    public static final String[] keys = {"", "", "", "", "name", "subtitle", "description", "imageUrl"};
    public static final String[] paymentTypeKeys = {"name", "description", "value", "imageUrl"};
    public static final String[] mapKeys = {"id", "name", "code", "type", "value", "code", "label", "currency", "country", "id"};
    public static final String[] extraKeys = {"selCode", "selName", "selValue"};
    public static final String[] dateTags = {"from", "to"};
    /** The locator's search for the "find us" link. */
    public static final String[] requests = {"BRANCH"};
}
