/*
 * Shared base for PIN repositories: a card lookup that takes a public key and returns a card
 * identifier, and retrieval of a PIN certificate, both throwing on failure.
 */
package ae.ixtero.nicardmanagementsdk.repository.interfaces

import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import ae.ixtero.nicardmanagementsdk.domain.models.CardIdentifierModel
import ae.ixtero.nicardmanagementsdk.domain.models.PinCertificateModel

interface IPinRepository {

    @Throws(Exception::class)
    suspend fun getCardsLookUp(
        input: NIInput, publicKey: String
    ):CardIdentifierModel

    @Throws(Exception::class)
    suspend fun getPinCertificate(
        input: NIInput
    ):PinCertificateModel

}
