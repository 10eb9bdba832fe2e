/*
 * Derives a symmetric key from an X25519 key agreement and uses it for ChaCha20-Poly1305 string
 * encryption. clientKeyAgreement decodes Base64 keys, gets the raw secret from
 * generateSharedSecret and condenses it with hkdfExtract into 32 bytes. encrypt and decrypt each
 * expand that value through hkdfExpand, using text labels, into a 32-byte key and a 12-byte nonce.
 * Both must therefore be given the same labels to work together.
 */
package com.solravia.parentmodule.Utils

import android.util.Base64

import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.PublicKey

import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Keys HMAC-SHA256 with info, MACs salt and keeps the first outputByteCount bytes. The MAC is 32
 * bytes, so a larger count still yields 32 and a negative count throws.
 */
@Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
fun hkdfExtract(salt: ByteArray, info: ByteArray, outputByteCount: Int): ByteArray {
    val sha256 = SecretKeySpec(info, "HmacSHA256")
    val hmac = Mac.getInstance("HmacSHA256")
    hmac.init(sha256)
    val dataBytes = hmac.doFinal(salt)
    return dataBytes.take(outputByteCount).toByteArray()
}

/**
 * Computes one HMAC-SHA256 block keyed by ikm over info, so the output tops out at 32 bytes.
 * Callers ask for 32 bytes for the key and 12 for the nonce.
 */
@Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
fun hkdfExpand(
    ikm: ByteArray,
    info: ByteArray,
    outputByteCount: Int
): ByteArray {
    val sha256 = SecretKeySpec(ikm, "HmacSHA256")
    val hmac = Mac.getInstance("HmacSHA256")
    hmac.init(sha256)

    val finalInfo = hmac.doFinal(info)
    // Truncate the HMAC output to the requested length
    return finalInfo.take(outputByteCount).toByteArray()
}

/**
 * Returns nothing; every failure from key parsing through decryption is printed and swallowed by
 * the catch.
 */
fun clientKeyAgreement(
    clientPrivateKeyBase64: String,
    serverPublicKeyBase64: String,
    random: String
) {
    // Decode Base64 keys
    val clientPrivateKeyBytes =
        Base64.decode(clientPrivateKeyBase64, Base64.DEFAULT).toList().toByteArray()
    val serverPublicKeyBytes =
        Base64.decode(serverPublicKeyBase64, Base64.DEFAULT).toList().toByteArray()

    println("Public Key from server: " + Base64.encodeToString(serverPublicKeyBytes, Base64.DEFAULT))
    println("Random Key from server: $random")

    try {
        // Key agreement
        val serverPublicKey = PublicKeyFactory.create(serverPublicKeyBytes)
        val clientPrivateKey = PrivateKeyFactory.create(clientPrivateKeyBytes)
        val sharedSecret = generateSharedSecret(clientPrivateKey, serverPublicKey)

        // HKDF
        val random1 = random.toByteArray(Charset.forName("UTF-8"))
        // Base64.DEFAULT output ends with a newline, and those exact UTF-8 bytes become the HMAC
        // key, so the peer must reproduce the identical string.
        val sharedSecretInfo = Base64.encodeToString(sharedSecret as ByteArray, Base64.DEFAULT).toByteArray(Charset.forName("UTF-8"))
        val encKeyAgreement = hkdfExtract(random1, sharedSecretInfo, 32)

        // Encryption
        val encText = encrypt("Passphrase2024$", encKeyAgreement, "enc-key", "enc-iv")
        println("Encrypt Text: $encText")
        // If encrypt returned null, the !! throws and the catch below reports it.
        println("Final Decryption Text: ${decrypt(encText!!, encKeyAgreement, "enc-key", "enc-iv")}")
    } catch (e: Exception) {
        println("Error: $e")
    }
}

@Throws(Exception::class)
fun decrypt(
    encryptedText: String,
    keyAgreement: ByteArray,
    encKeyInfo: String,
    encIvInfo: String
): String {
    // Holds ciphertext followed by the 16-byte Poly1305 tag.
    val plaintextBytes = Base64.decode(encryptedText, 0)

    val encKeyInfoBytes = encKeyInfo.toByteArray(Charset.forName("UTF-8"))
    val encIvInfoBytes = encIvInfo.toByteArray(Charset.forName("UTF-8"))

    // Given the same keyAgreement and labels as encrypt, this yields the same key and nonce, which
    // decryption depends on.
    val encryptionKey = hkdfExpand(keyAgreement, encKeyInfoBytes, 32)
    val encryptionIv = hkdfExpand(keyAgreement, encIvInfoBytes, 12)

    val cipher = Cipher.getInstance("ChaCha20-Poly1305")
    cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(encryptionKey, "ChaCha20"), IvParameterSpec(encryptionIv))

    // A wrong key or nonce, or altered input, fails the tag check and throws instead of returning
    // text.
    val decryptedBytes = cipher.doFinal(plaintextBytes)
    return String(decryptedBytes, Charset.forName("UTF-8"))
}

fun encrypt(plainText: String, keyAgreement: ByteArray, encKeyInfo: String, encIvInfo: String): String? {
    val plaintextBytes = plainText.toByteArray(Charset.forName("UTF-8"))

    val encKeyInfoBytes = encKeyInfo.toByteArray(Charset.forName("UTF-8"))
    val encIvInfoBytes = encIvInfo.toByteArray(Charset.forName("UTF-8"))

    return try {
        val encryptionKey = hkdfExpand(keyAgreement, encKeyInfoBytes, 32)
        val encryptionIv = hkdfExpand(keyAgreement, encIvInfoBytes, 12)

        val cipher = Cipher.getInstance("ChaCha20-Poly1305")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(encryptionKey, "ChaCha20"), IvParameterSpec(encryptionIv))

        // Output is plaintext length plus a 16-byte tag: 10 input bytes give 26 bytes, which
        // encode to 36 Base64 characters plus a newline.
        val finalCipher = cipher.doFinal(plaintextBytes)
        Base64.encodeToString(finalCipher, Base64.DEFAULT)
    } catch (e: Exception) {
        println("Encryption error: $e")
        null
    }
}

@Throws(NoSuchAlgorithmException::class, NoSuchProviderException::class)
fun encryption() {
    val publicKey = generatePublicKey()
    val privateKey = generatePrivateKey()
    val random = "DeQTtOhcvFvvfzeg6yqTR6w1Y6p8JyOOuO7XLjy-Fpg="

    clientKeyAgreement(privateKey, publicKey, random)
}

@Throws(NoSuchAlgorithmException::class, NoSuchProviderException::class)
fun generatePrivateKey(): String {
    // The "BC" provider must be registered; otherwise getInstance throws NoSuchProviderException.
    val g = KeyPairGenerator.getInstance("X25519", "BC")
    val kp = g.generateKeyPair()

    val privateKey = kp.private
    return Base64.encodeToString(privateKey.encoded, Base64.DEFAULT)
}

@Throws(NoSuchAlgorithmException::class, NoSuchProviderException::class)
fun generatePublicKey(): String {
    val g = KeyPairGenerator.getInstance("X25519", "BC")
    val kp = g.generateKeyPair()

    val publicKey = kp.public
    return Base64.encodeToString(publicKey.encoded, Base64.DEFAULT)
}

/**
 * Performs a single-phase X25519 agreement (doPhase with lastPhase true). It returns the raw
 * secret typed as Any, which is why clientKeyAgreement casts it to ByteArray.
 */
fun generateSharedSecret(privateKey: PrivateKey, publicKey: PublicKey): Any {
    val keyAgreement = KeyAgreement.getInstance("X25519", "BC")
    keyAgreement.init(privateKey)
    keyAgreement.doPhase(publicKey, true)
    return keyAgreement.generateSecret()
}
