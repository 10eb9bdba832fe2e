/*
 * Sets or verifies a card's PIN. One class serves both, and the factory used decides which
 * repository and API receive the encrypted block. Each call looks the card up, fetches the PIN
 * key, builds the block and hands it to setVerifyPin.
 */
package ae.ixtero.nicardmanagementsdk.core

import ae.ixtero.nicardmanagementsdk.api.interfaces.SuccessErrorResponse
import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import ae.ixtero.nicardmanagementsdk.api.models.output.NISuccessResponse
import ae.ixtero.nicardmanagementsdk.network.RetrofitProvider
import ae.ixtero.nicardmanagementsdk.network.retrofit_api.SetPinApi
import ae.ixtero.nicardmanagementsdk.network.retrofit_api.VerifyPinApi
import ae.ixtero.nicardmanagementsdk.repository.implementation.SetVerifyPinRepository
import ae.ixtero.nicardmanagementsdk.repository.implementation.VerifyPinRepository
import ae.ixtero.nicardmanagementsdk.repository.interfaces.ISetVerifyPinRepository

/** Sends the PIN, encrypted, to be set (or, with the verify repository, checked). */
internal class SetPinCoreComponent(
    private val repository: ISetVerifyPinRepository,
    private val input: NIInput,
) {
    suspend fun makeNetworkRequest(pin: String): SuccessErrorResponse = try {
        // One PIN gives a one-item list, hence [0].
        repository.setVerifyPin(input, repository.encryptedPinBlocks(input, pin)[0])
        SuccessErrorResponse(NISuccessResponse(), null)
    } catch (e: Exception) {
        SuccessErrorResponse.fromException(e)
    }

    companion object {
        fun fromFactory(input: NIInput) =
            SetPinCoreComponent(SetVerifyPinRepository(RetrofitProvider.create(SetPinApi::class.java)), input)
    }
}

/**
 * Builds the same component on VerifyPinRepository and VerifyPinApi instead of the set ones. The
 * request flow is SetPinCoreComponent's.
 */
internal object VerifyPinCoreComponent {
    fun fromFactory(input: NIInput) =
        SetPinCoreComponent(VerifyPinRepository(RetrofitProvider.create(VerifyPinApi::class.java)), input)
}
