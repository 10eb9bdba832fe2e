/*
 * Wraps a network outcome: a success value, or the failed Retrofit Response.
 */
package com.solravia.mdbcommon.apihandler

import retrofit2.Response

sealed class NetworkState<out T> {
    data class Success<out T>(val data: T) : NetworkState<T>()
    data class Error<T>(val response: Response<T>) : NetworkState<T>()
}
