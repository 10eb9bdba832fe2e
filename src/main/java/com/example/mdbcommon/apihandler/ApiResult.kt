/*
 * Result wrapper holding success data, a failure exception, or a shared loading state.
 */
package com.example.mdbcommon.apihandler

sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Error<T>(val exception: Throwable) : ApiResult<T>()
    object Loading : ApiResult<Nothing>()
}
