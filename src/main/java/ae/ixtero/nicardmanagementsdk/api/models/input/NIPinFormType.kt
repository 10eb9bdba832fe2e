package ae.ixtero.nicardmanagementsdk.api.models.input

/**
 * How many digits the PIN screens take and show. DEFAULT shows four digits on a background.
 */
enum class NIPinFormType(val pinLength: Int) {
    DEFAULT(4),
    FOUR_DIGITS(4),
    FIVE_DIGITS(5),
    SIX_DIGITS(6),
}
