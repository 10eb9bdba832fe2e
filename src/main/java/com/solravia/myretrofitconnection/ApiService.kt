/*
 * Declares a Retrofit interface in which every method takes its target from an @Url argument and
 * its headers from a map, and returns an unparsed ResponseBody call, so one client instance can
 * reach any path with POST, GET, DELETE, PUT or PATCH.
 */
package com.solravia.myretrofitconnection

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {
    @POST
    fun postRequest(
        @Url endpoint: String,
        @HeaderMap setHeaders: Map<String, String>,
        @Body requestBody: RequestBody
    ): Call<ResponseBody>

    /**
     * Each QueryMap entry becomes a query parameter, which Retrofit URL-encodes because encoded is
     * left false.
     */
    @GET
    fun getRequest(
        @Url endpoint: String,
        @HeaderMap setHeaders: Map<String, String>,
        @QueryMap setParams :  Map<String, String>
    ): Call<ResponseBody>

    @DELETE
    fun deleteRequest(
        @Url endpoint: String,
        @HeaderMap setHeaders: Map<String, String>
    ): Call<ResponseBody>

    @PUT
    fun putRequest(
        @Url endpoint: String,
        @HeaderMap setHeaders: Map<String, String>,
        @Body requestBody: RequestBody
    ): Call<ResponseBody>

    @PUT
    fun putRequestWithBody(
        @Url endpoint: String,
        @HeaderMap setHeaders: Map<String, String>
    ) : Call<ResponseBody>

    @PATCH
    fun patchRequest(
        @Url endpoint: String,
        @HeaderMap setHeaders: Map<String, String>,
        @Body requestBody: RequestBody
    ): Call<ResponseBody>
}
