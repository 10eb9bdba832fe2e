package ae.ixtero.nicardmanagementsdk.api.models.input

import java.io.Serializable

/**
 * Which rows the card details form shows.
 */
data class CardElementsConfig(
    val cardNumber: Boolean = true,
    val expiryDate: Boolean = true,
    val cvv: Boolean = true,
    val cardHolderName: Boolean = true,
) : Serializable
