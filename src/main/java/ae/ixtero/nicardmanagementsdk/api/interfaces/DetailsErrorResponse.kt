/*
 * Holds the result of a card details request: the details on success, or the error on failure.
 */
package ae.ixtero.nicardmanagementsdk.api.interfaces

import ae.ixtero.nicardmanagementsdk.api.models.output.NICardDetailsResponse
import ae.ixtero.nicardmanagementsdk.api.models.output.NIErrorResponse

data class DetailsErrorResponse(
    val details: NICardDetailsResponse?,
    val isError: NIErrorResponse?,
) {
    companion object {
        /**
         * Wraps the exception as an error-only result, leaving details null.
         */
        fun fromException(e: Exception) = DetailsErrorResponse(null, NIErrorResponse.fromException(e))
    }
}
