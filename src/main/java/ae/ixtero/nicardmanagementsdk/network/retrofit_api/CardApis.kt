/*
 * Declares the card server's endpoints as Retrofit suspend interfaces, each a POST with
 * caller-supplied headers and a JSON body. The verify and change APIs extend SetPinApi, so each
 * also has the card lookup and PIN key calls that building an encrypted PIN block needs. Viewing
 * the PIN and fetching card details stand alone.
 */
package ae.ixtero.nicardmanagementsdk.network.retrofit_api

import ae.ixtero.nicardmanagementsdk.api.models.output.CardDetailsResponse
import ae.ixtero.nicardmanagementsdk.domain.models.CardIdentifierModel
import ae.ixtero.nicardmanagementsdk.domain.models.PinCertificateModel
import ae.ixtero.nicardmanagementsdk.network.dto.pin.CardIdentifierBodyDto
import ae.ixtero.nicardmanagementsdk.network.dto.pin.ChangePinBodyDto
import ae.ixtero.nicardmanagementsdk.network.dto.pin.PinBodyDto
import ae.ixtero.nicardmanagementsdk.network.dto.view_pin.PINViewBodyDto
import ae.ixtero.nicardmanagementsdk.network.dto.view_pin.PINViewResponseDto
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/** The card server's paths, relative to the base URL. */
object NIApiPaths {
    /**
     * Paths have no leading slash, so Retrofit resolves them under the base URL's path, which must
     * end with "/".
     */
    const val CARD_LOOKUP = "cardsdk/v1/cards/lookup"
    const val PIN_CERTIFICATE = "cardsdk/v1/cards/pin/certificate"
    const val SET_PIN = "cardsdk/v1/cards/pin/set"
    const val VERIFY_PIN = "cardsdk/v1/cards/pin/verify"
    const val CHANGE_PIN = "cardsdk/v1/cards/pin/change"
    const val VIEW_PIN = "cardsdk/v1/cards/pin/view"
    const val CARD_DETAILS = "cardsdk/v1/cards/details"
}

/** Card lookup and PIN key, which every PIN operation needs, and setting the PIN. */
interface SetPinApi {
    @POST(NIApiPaths.CARD_LOOKUP)
    suspend fun cardLookup(@HeaderMap headers: Map<String, String>, @Body body: CardIdentifierBodyDto): CardIdentifierModel

    @POST(NIApiPaths.PIN_CERTIFICATE)
    suspend fun pinCertificate(@HeaderMap headers: Map<String, String>, @Body body: CardIdentifierBodyDto): PinCertificateModel

    /**
     * Returns nothing. With a Retrofit suspend function, a non-2xx reply throws HttpException,
     * whose error body NIErrorResponse.fromException reads.
     */
    @POST(NIApiPaths.SET_PIN)
    suspend fun setPin(@HeaderMap headers: Map<String, String>, @Body body: PinBodyDto)
}

/**
 * Inherits lookup, PIN key and set-PIN, and adds the verify call.
 */
interface VerifyPinApi : SetPinApi {
    @POST(NIApiPaths.VERIFY_PIN)
    suspend fun verifyPin(@HeaderMap headers: Map<String, String>, @Body body: PinBodyDto)
}

interface ChangePinApi : SetPinApi {
    @POST(NIApiPaths.CHANGE_PIN)
    suspend fun changePin(@HeaderMap headers: Map<String, String>, @Body body: ChangePinBodyDto)
}

/**
 * Needs no lookup: the PIN comes back encrypted with the body's public key.
 */
interface ViewPinApi {
    @POST(NIApiPaths.VIEW_PIN)
    suspend fun viewPin(@HeaderMap headers: Map<String, String>, @Body body: PINViewBodyDto): PINViewResponseDto
}

interface CardDetailsApi {
    @POST(NIApiPaths.CARD_DETAILS)
    suspend fun cardDetails(@HeaderMap headers: Map<String, String>, @Body body: CardIdentifierBodyDto): CardDetailsResponse
}
