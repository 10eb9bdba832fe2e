/*
 * Holds the result of a view-PIN request: the PIN response, or the error.
 */
package ae.ixtero.nicardmanagementsdk.api.interfaces

import ae.ixtero.nicardmanagementsdk.api.models.output.NIErrorResponse
import ae.ixtero.nicardmanagementsdk.api.models.output.ViewPinResponse

data class ViewPinErrorResponse(
    val pin: ViewPinResponse?,
    val error: NIErrorResponse?,
) {
    companion object {
        /**
         * Wraps the exception as an error-only result, with pin left null.
         */
        fun fromException(e: Exception) = ViewPinErrorResponse(null, NIErrorResponse.fromException(e))
    }
}
