package unnamed;

/**
 * The request and reply keys of the forms: the same table as ApiConstants.
 */
public abstract class PaymentFieldKeys extends ApiConstants {
}
