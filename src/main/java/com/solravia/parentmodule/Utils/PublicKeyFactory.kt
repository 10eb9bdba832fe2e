package com.solravia.parentmodule.Utils

import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.PublicKey

/**
 * Returns the public key of a newly generated EC key pair.
 * The given raw bytes are not used.
 */
object PublicKeyFactory {
    @Throws(NoSuchAlgorithmException::class)
    fun create(rawBytes: ByteArray): PublicKey {
        // A new pair each call, so this is never the public half of a key from PrivateKeyFactory.
        val keyPairGenerator = KeyPairGenerator.getInstance("EC")
        val keyPair = keyPairGenerator.generateKeyPair()
        return keyPair.public
    }
}
