package ae.ixtero.nicardmanagementsdk.network.dto.pin

/** Names the card; publicKey (X.509, Base64) is given where the reply carries encrypted card data. */
data class CardIdentifierBodyDto(
    val cardIdentifierType: String,
    val cardIdentifierId: String,
    val publicKey: String? = null,
)

data class PinBodyDto(
    val cardIdentifierType: String,
    val cardIdentifierId: String,
    val encryptedPinBlock: String,
)

data class ChangePinBodyDto(
    val cardIdentifierType: String,
    val cardIdentifierId: String,
    val encryptedOldPinBlock: String,
    val encryptedNewPinBlock: String,
)
