package com.solravia.otpmodule.View

import android.util.Base64
import com.solravia.parentmodule.Utils.hkdfExtract
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.KeyAgreement

/** One client key pair, each key Base64 of its standard encoding (PKCS#8 / X.509). */
class ClientKeys(val privateKey: String, val publicKey: String)

/** A fresh key pair on the given curve ("X25519"), or null when the curve is not available. */
fun clientKey(algorithm: String): ClientKeys? = try {
    val pair = KeyPairGenerator.getInstance(algorithm).generateKeyPair()
    ClientKeys(
        Base64.encodeToString(pair.private.encoded, Base64.NO_WRAP),
        Base64.encodeToString(pair.public.encoded, Base64.NO_WRAP)
    )
} catch (e: Exception) {
    null
}

/**
 * The agreement of the client's private key with the server's public key (both Base64), ready
 * for generateSecret(). [random] is the server's salt, used later by [encrypt].
 */
fun clientKeyAgreement(clientPrivateKey: String, serverPublicKey: String, random: String): KeyAgreement {
    val factory = KeyFactory.getInstance("X25519")
    val privateKey = factory.generatePrivate(PKCS8EncodedKeySpec(base64StringToByteArray(clientPrivateKey)))
    val publicKey = factory.generatePublic(X509EncodedKeySpec(base64StringToByteArray(serverPublicKey)))
    return KeyAgreement.getInstance("X25519").apply {
        init(privateKey)
        doPhase(publicKey, true)
    }
}

fun base64StringToByteArray(value: String): ByteArray = Base64.decode(value, Base64.DEFAULT)

/**
 * ChaCha20-Poly1305 of [plainText] under the key drawn from the shared secret [keyAgreement] and
 * the server's [random] (HKDF steps of parentmodule's Utils/Encryption.kt); Base64, or null.
 */
fun encrypt(plainText: String, random: ByteArray, keyAgreement: String): String? =
    com.solravia.parentmodule.Utils.encrypt(plainText, sessionKey(random, keyAgreement), "enc-key", "enc-iv")

fun decrypt(encryptedText: String, random: ByteArray, keyAgreement: String): String? = try {
    com.solravia.parentmodule.Utils.decrypt(encryptedText, sessionKey(random, keyAgreement), "enc-key", "enc-iv")
} catch (e: Exception) {
    null
}

private fun sessionKey(random: ByteArray, keyAgreement: String): ByteArray =
    hkdfExtract(random, keyAgreement.toByteArray(Charset.forName("UTF-8")), 32)

/** Shows only the last four digits: "0712345678" gives "******5678". */
fun maskNumber(number: String): String =
    if (number.length <= 4) number else "*".repeat(number.length - 4) + number.takeLast(4)
