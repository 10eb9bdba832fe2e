package com.solravia.parentmodule.Utils

import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec

/**
 * Decodes an X25519 public key from its X.509 encoded bytes.
 */
object PublicKeyFactory {
    @Throws(NoSuchAlgorithmException::class)
    fun create(rawBytes: ByteArray): PublicKey {
        // Same algorithm and provider as Encryption.kt's key generation and key agreement.
        return KeyFactory.getInstance("X25519", "BC").generatePublic(X509EncodedKeySpec(rawBytes))
    }
}
