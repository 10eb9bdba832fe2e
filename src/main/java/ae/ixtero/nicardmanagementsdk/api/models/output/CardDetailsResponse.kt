package ae.ixtero.nicardmanagementsdk.api.models.output

/**
 * The card data as the card server sends it: each field encrypted with the public key of the request.
 */
data class CardDetailsResponse(
    val encryptedPan: String,
    val encryptedExpiry: String,
    val encryptedCvv: String,
    val encryptedCardholderName: String,
)

/** The card data, decrypted. */
data class NICardDetailsResponse(
    val cardNumber: String,
    val expiryDate: String,
    val cvv: String,
    val cardholderName: String,
)

/** The card's PIN (still encrypted while it comes from the repository). */
data class ViewPinResponse(val pin: String)
