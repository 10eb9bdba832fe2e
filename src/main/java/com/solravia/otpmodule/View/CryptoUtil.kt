/*
 * Wraps Java Cryptography Architecture calls for HMAC, encryption and decryption, key pair
 * generation and URL-safe Base64. The cipher helpers take the key algorithm from the first
 * slash-separated part of the transformation. RSA or DSA names get asymmetric keys decoded from
 * encoded key bytes, and any other name wraps the raw bytes as a symmetric key. There is no shared
 * state, and provider errors propagate as JCA exceptions.
 */
package com.solravia.otpmodule.View

import android.os.Build
import java.security.Key
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object CryptoUtil {
    const val HMAC_SHA256_ALGORITHM = "HmacSHA256"
    const val CIPHER_CHACHA20_POLY1305_ENCRYPTION_ALGORITHM = "ChaCha20-Poly1305"

    fun mac(
        message: ByteArray,
        keyBytes: ByteArray,
        algorithm: String,
    ): ByteArray {
        // SecretKeySpec rejects an empty key array with IllegalArgumentException.
        val secretKey = SecretKeySpec(keyBytes, algorithm)
        val hMac = Mac.getInstance(algorithm)
        hMac.init(secretKey)
        return hMac.doFinal(message)
    }

    fun cipherEncryptMessage(
        message: ByteArray,
        keyBytes: ByteArray,
        algorithm: String,
        params: AlgorithmParameterSpec?
    ): ByteArray {
        // "RSA/ECB/PKCS1Padding" yields "RSA". A name without a slash, such as
        // "ChaCha20-Poly1305", is used whole.
        val keyGeneratorAlgorithm = algorithm.split("/")[0]
        val cipher = Cipher.getInstance(algorithm)
        val secretKey =
            if (algorithm.startsWith("RSA") || algorithm.startsWith("DSA")) {
                KeyFactory.getInstance(keyGeneratorAlgorithm)
                    .generatePublic(X509EncodedKeySpec(keyBytes))
            } else SecretKeySpec(keyBytes, keyGeneratorAlgorithm)
        // With null params the provider picks its own parameters, such as an IV for modes that
        // need one.
        if (params != null) {
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, params)
        } else {
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        }
        return cipher.doFinal(message)
    }

    fun cipherDecryptMessage(
        encryptedMessage: ByteArray,
        keyBytes: ByteArray,
        algorithm: String,
        params: AlgorithmParameterSpec
    ): ByteArray {
        val cipher = Cipher.getInstance(algorithm)
        val keyGeneratorAlgorithm = algorithm.split("/")[0]
        val secretKey: Any =
            if (algorithm.startsWith("RSA") || algorithm.startsWith("DSA")) {
                // For decryption the bytes must be a PKCS#8 encoding of a private key.
                KeyFactory.getInstance(keyGeneratorAlgorithm)
                    .generatePrivate(PKCS8EncodedKeySpec(keyBytes))
            } else SecretKeySpec(keyBytes, keyGeneratorAlgorithm)
        // The cast is needed because secretKey is typed Any.
        cipher.init(Cipher.DECRYPT_MODE, secretKey as Key, params)
        return cipher.doFinal(encryptedMessage)
    }

    fun generateKeyPair(
        algorithm: String,
        params: AlgorithmParameterSpec
    ): KeyPair {
        val keyPairGenerator = KeyPairGenerator.getInstance(algorithm)
        // Key size and any curve or exponent come entirely from params.
        keyPairGenerator.initialize(params)
        val keyPair = keyPairGenerator.generateKeyPair()
        return keyPair
    }

    /**
     * java.util.Base64 exists only from API 26, so older devices get null. The output uses the
     * URL-safe alphabet with padding.
     */
    fun encodeToString(b: ByteArray): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return Base64.getUrlEncoder().encodeToString(b)
        }
        return null
    }

    fun decodeToBytes(s: String): ByteArray? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Throws IllegalArgumentException if s is not valid URL-safe Base64.
            return Base64.getUrlDecoder().decode(s)
        }
        return null
    }
}
