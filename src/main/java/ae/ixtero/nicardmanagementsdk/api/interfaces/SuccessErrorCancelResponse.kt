/*
 * Holds a result with one nullable field per outcome. The class itself does not require exactly
 * one of them to be set.
 */
package ae.ixtero.nicardmanagementsdk.api.interfaces

import ae.ixtero.nicardmanagementsdk.api.models.output.NICancelledResponse
import ae.ixtero.nicardmanagementsdk.api.models.output.NIErrorResponse
import ae.ixtero.nicardmanagementsdk.api.models.output.NISuccessResponse

data class SuccessErrorCancelResponse(
    val isSuccess: NISuccessResponse?,
    val isError: NIErrorResponse?,
    val isCancelled: NICancelledResponse?,
)
