package com.solravia.parentmodule.Utils

import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey

/**
 * Returns the private key of a newly generated EC key pair.
 * The given raw bytes are not used.
 */
object PrivateKeyFactory {
    @Throws(NoSuchAlgorithmException::class)
    fun create(rawBytes: ByteArray): PrivateKey {
        // Each call makes a new pair with the provider's default EC settings, so repeated calls
        // return different keys.
        val keyPairGenerator = KeyPairGenerator.getInstance("EC")
        val keyPair = keyPairGenerator.generateKeyPair()
        return keyPair.private
    }
}
