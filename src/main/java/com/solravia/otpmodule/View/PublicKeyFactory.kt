package com.solravia.otpmodule.View

import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec

object PublicKeyFactory {
    @Throws(NoSuchAlgorithmException::class)
    fun create(rawBytes: ByteArray): PublicKey {
        // Decodes the given X.509-encoded X25519 public key bytes (the curve OTPKt.kt uses).
        return KeyFactory.getInstance("X25519").generatePublic(X509EncodedKeySpec(rawBytes))
    }
}
