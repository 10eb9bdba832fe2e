package ae.ixtero.nicardmanagementsdk.network.dto.view_pin

import ae.ixtero.nicardmanagementsdk.api.models.output.ViewPinResponse

/** Asks for the card's PIN, to be encrypted with publicKey (X.509, Base64). */
data class PINViewBodyDto(
    val cardIdentifierType: String,
    val cardIdentifierId: String,
    val publicKey: String,
)

data class PINViewResponseDto(val encryptedPin: String)

fun PINViewResponseDto.toModel() = ViewPinResponse(pin = encryptedPin)
