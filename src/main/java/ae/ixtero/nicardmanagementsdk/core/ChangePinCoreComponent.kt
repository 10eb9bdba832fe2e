/*
 * Changes a card's PIN. makeNetworkRequest turns the current and new PIN into encrypted PIN
 * blocks, sends both in one change request, and wraps the outcome as a success or an error
 * response. fromFactory wires the repository to a Retrofit ChangePinApi.
 */
package ae.ixtero.nicardmanagementsdk.core

import ae.ixtero.nicardmanagementsdk.api.interfaces.SuccessErrorResponse
import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import ae.ixtero.nicardmanagementsdk.api.models.output.NISuccessResponse
import ae.ixtero.nicardmanagementsdk.network.RetrofitProvider
import ae.ixtero.nicardmanagementsdk.network.retrofit_api.ChangePinApi
import ae.ixtero.nicardmanagementsdk.repository.implementation.ChangePinRepository
import ae.ixtero.nicardmanagementsdk.repository.interfaces.IChangePinRepository

internal class ChangePinCoreComponent(
    private val repository: IChangePinRepository,
    private val input: NIInput,
) {
    suspend fun makeNetworkRequest(oldPin: String, newPin: String): SuccessErrorResponse = try {
        // encryptedPinBlocks returns the blocks in the order the PINs are given, so the first
        // block is the current PIN's. Both blocks come from one card lookup and one PIN key.
        val (oldBlock, newBlock) = repository.encryptedPinBlocks(input, oldPin, newPin)
        repository.changePin(input, oldBlock, newBlock)
        SuccessErrorResponse(NISuccessResponse(), null)
    } catch (e: Exception) {
        SuccessErrorResponse.fromException(e)
    }

    companion object {
        fun fromFactory(input: NIInput) =
            ChangePinCoreComponent(ChangePinRepository(RetrofitProvider.create(ChangePinApi::class.java)), input)
    }
}
