/*
 * Models an outcome as success with data, error with a throwable, or loading.
 */
package com.solravia.mdbcommon.apihandler

sealed class ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>()
    data class Error<T>(val exception: Throwable) : ApiResult<T>()
    object Loading : ApiResult<Nothing>()
}
