/*
 * Contract for retrieving a card's PIN as a ViewPinResponse, given request input and a public key.
 */
package ae.ixtero.nicardmanagementsdk.repository.interfaces

import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import ae.ixtero.nicardmanagementsdk.api.models.output.ViewPinResponse

interface IViewPinRepository {
  suspend fun viewPin(input: NIInput, publicKey: String):ViewPinResponse
}
