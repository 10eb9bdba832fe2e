package com.solravia.otpmodule.View

import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.spec.PKCS8EncodedKeySpec

object PrivateKeyFactory {
    @Throws(NoSuchAlgorithmException::class)
    fun create(rawBytes: ByteArray): PrivateKey {
        // Rebuilds the X25519 private key (the curve OTPKt.kt uses) from its PKCS#8 encoded bytes.
        val keyFactory = KeyFactory.getInstance("X25519")
        return keyFactory.generatePrivate(PKCS8EncodedKeySpec(rawBytes))
    }
}
