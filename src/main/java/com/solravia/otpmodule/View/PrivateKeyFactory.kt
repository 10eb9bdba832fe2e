package com.solravia.otpmodule.View

import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey

object PrivateKeyFactory {
    @Throws(NoSuchAlgorithmException::class)
    fun create(rawBytes: ByteArray): PrivateKey {
        // Each call generates a new EC key pair with default parameters and returns only its
        // private key.
        val keyPairGenerator = KeyPairGenerator.getInstance("EC")
        val keyPair = keyPairGenerator.generateKeyPair()
        return keyPair.private
    }
}
