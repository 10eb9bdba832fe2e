/*
 * Converts between result types, keeping the error unchanged.
 */
@file:JvmName("NICardManagementAPIKt")

package ae.ixtero.nicardmanagementsdk.api.interfaces

import ae.ixtero.nicardmanagementsdk.api.models.output.NISuccessResponse

/**
 * isCancelled is always null here.
 */
internal fun SuccessErrorResponse.asSuccessErrorCancelResponse() =
    SuccessErrorCancelResponse(isSuccess, isError, null)


/**
 * Any payload is reduced to an empty NISuccessResponse; only whether it is present carries over.
 */
fun DetailsErrorResponse.asSuccessErrorResponse() = SuccessErrorResponse(
    details?.let { NISuccessResponse() },
    isError
)

fun ViewPinErrorResponse.asSuccessErrorResponse(): SuccessErrorResponse =
    SuccessErrorResponse(
        pin?.let { NISuccessResponse() },
        error
    )
