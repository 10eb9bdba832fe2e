/*
 * Adds to the shared PIN operations a change-PIN call that takes already-encrypted old and new PIN
 * blocks.
 */
package ae.ixtero.nicardmanagementsdk.repository.interfaces

import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput

interface IChangePinRepository:IPinRepository {

   suspend fun changePin(
    input: NIInput,
    encryptedOldPinBlock: String,
    encryptedNewPinBlock: String
):Unit
}
