package com.solravia.otpmodule.View

import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.PublicKey

object PublicKeyFactory {
    @Throws(NoSuchAlgorithmException::class)
    fun create(rawBytes: ByteArray): PublicKey {
        // Each call generates a new EC key pair, so this public key never pairs with a key from
        // another call.
        val keyPairGenerator = KeyPairGenerator.getInstance("EC")
        val keyPair = keyPairGenerator.generateKeyPair()
        return keyPair.public
    }
}
