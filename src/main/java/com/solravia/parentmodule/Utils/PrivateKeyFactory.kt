package com.solravia.parentmodule.Utils

import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.spec.PKCS8EncodedKeySpec

/**
 * Rebuilds an X25519 private key from its PKCS#8 encoded bytes.
 */
object PrivateKeyFactory {
    @Throws(NoSuchAlgorithmException::class)
    fun create(rawBytes: ByteArray): PrivateKey {
        // Same algorithm and provider as Encryption.kt's key generation and key agreement.
        val keyFactory = KeyFactory.getInstance("X25519", "BC")
        return keyFactory.generatePrivate(PKCS8EncodedKeySpec(rawBytes))
    }
}
