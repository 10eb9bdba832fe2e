package ae.ixtero.nicardmanagementsdk.domain.models

/**
 * The card lookup's answer: the card as the server knows it and its number, encrypted with the public
 * key of the request. The number goes into the PIN block.
 */
data class CardIdentifierModel(val cardIdentifierId: String, val encryptedPan: String)

/** The card server's PIN key (X.509 public key, Base64) that PIN blocks are encrypted with. */
data class PinCertificateModel(val certificate: String)
