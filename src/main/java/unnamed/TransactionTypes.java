package unnamed;

/**
 * The International RT menu's request codes under the names ThumbnailHandler reads: the same
 * tables as ApiConstants (transfer = MASTER_CARD_PAYMENT_KEYS, remittance = RT_FT_KEYS).
 */
public abstract class TransactionTypes extends ApiConstants {
    public static final String[] transferCodes = MASTER_CARD_PAYMENT_KEYS;
    public static final String[] remittanceCodes = RT_FT_KEYS;
}
