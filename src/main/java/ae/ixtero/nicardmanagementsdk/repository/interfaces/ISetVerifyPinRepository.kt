/*
 * Internal contract that adds to the shared PIN operations one call, which submits an encrypted
 * PIN block and returns nothing.
 */
package ae.ixtero.nicardmanagementsdk.repository.interfaces

import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput

internal interface ISetVerifyPinRepository:IPinRepository {
    @Throws(Exception::class)
    suspend fun setVerifyPin(
        input: NIInput, encryptedPinBlock: String,
    ): Unit
}
