package ae.ixtero.nicardmanagementsdk.core

import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import ae.ixtero.nicardmanagementsdk.repository.interfaces.IPinRepository
import android.util.Base64
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/** RSA with OAEP padding, both ways: the card server encrypts for this client and this client for the server. */
const val NI_CIPHER = "RSA/ECB/OAEPWithSHA-1AndMGF1Padding"

/**
 * A key pair made for one request. Its public half goes to the card server, which encrypts the card
 * data it sends back (number, PIN, details) with it.
 */
internal class ClientKeys {
    private val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    val publicKey: String = Base64.encodeToString(keyPair.public.encoded, Base64.NO_WRAP)

    fun decrypt(data: String): String = Cipher.getInstance(NI_CIPHER).run {
        init(Cipher.DECRYPT_MODE, keyPair.private)
        String(doFinal(Base64.decode(data, Base64.NO_WRAP)), Charsets.UTF_8)
    }
}

/**
 * ISO 9564 format-0 PIN block (PIN field XOR the 12 rightmost card-number digits without the check
 * digit), encrypted with the card server's PIN key.
 */
internal fun encryptPinBlock(pin: String, pan: String, certificate: String): String {
    val pinField = ("0" + pin.length.toString(16) + pin).padEnd(16, 'F')
    val panField = "0000" + pan.dropLast(1).takeLast(12).padStart(12, '0')
    val block = ByteArray(8) { i ->
        (pinField.substring(2 * i, 2 * i + 2).toInt(16) xor panField.substring(2 * i, 2 * i + 2).toInt(16)).toByte()
    }
    val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(certificate, Base64.NO_WRAP)))
    return Cipher.getInstance(NI_CIPHER).run {
        init(Cipher.ENCRYPT_MODE, key)
        Base64.encodeToString(doFinal(block), Base64.NO_WRAP)
    }
}

/** Looks the card up (its number comes encrypted), fetches the PIN key and makes one encrypted block per PIN. */
internal suspend fun IPinRepository.encryptedPinBlocks(input: NIInput, vararg pins: String): List<String> {
    val keys = ClientKeys()
    val pan = keys.decrypt(getCardsLookUp(input, keys.publicKey).encryptedPan)
    val certificate = getPinCertificate(input).certificate
    return pins.map { encryptPinBlock(it, pan, certificate) }
}
