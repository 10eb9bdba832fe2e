/*
 * Holds a yes-or-no result: a success marker or an error, each of which may be null.
 */
package ae.ixtero.nicardmanagementsdk.api.interfaces

import ae.ixtero.nicardmanagementsdk.api.models.output.NIErrorResponse
import ae.ixtero.nicardmanagementsdk.api.models.output.NISuccessResponse

data class SuccessErrorResponse(
    val isSuccess: NISuccessResponse?,
    val isError: NIErrorResponse?,
) {
    companion object {
        /**
         * Wraps the exception as an error-only result, with isSuccess left null.
         */
        fun fromException(e: Exception) = SuccessErrorResponse(null, NIErrorResponse.fromException(e))
    }
}
