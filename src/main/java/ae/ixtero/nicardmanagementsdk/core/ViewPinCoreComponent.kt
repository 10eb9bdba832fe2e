/*
 * Reveals a card's PIN. It requests the PIN encrypted for a fresh key pair's public key, decrypts
 * it with the private half and wraps it as ViewPinResponse. If anything throws, it returns an
 * error response instead.
 */
package ae.ixtero.nicardmanagementsdk.core

import ae.ixtero.nicardmanagementsdk.api.interfaces.ViewPinErrorResponse
import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import ae.ixtero.nicardmanagementsdk.api.models.output.ViewPinResponse
import ae.ixtero.nicardmanagementsdk.network.RetrofitProvider
import ae.ixtero.nicardmanagementsdk.network.retrofit_api.ViewPinApi
import ae.ixtero.nicardmanagementsdk.repository.implementation.ViewPinRepository
import ae.ixtero.nicardmanagementsdk.repository.interfaces.IViewPinRepository

internal class ViewPinCoreComponent(
    private val repository: IViewPinRepository,
    private val input: NIInput,
) {
    suspend fun makeNetworkRequest(): ViewPinErrorResponse = try {
        val keys = ClientKeys()
        // The repository's ViewPinResponse still holds the encrypted PIN, and a new
        // ViewPinResponse carries the decrypted one.
        ViewPinErrorResponse(ViewPinResponse(keys.decrypt(repository.viewPin(input, keys.publicKey).pin)), null)
    } catch (e: Exception) {
        ViewPinErrorResponse.fromException(e)
    }

    companion object {
        fun fromFactory(input: NIInput) =
            ViewPinCoreComponent(ViewPinRepository(RetrofitProvider.create(ViewPinApi::class.java)), input)
    }
}
