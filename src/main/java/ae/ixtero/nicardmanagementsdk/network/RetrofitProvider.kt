package ae.ixtero.nicardmanagementsdk.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Makes the card server's Retrofit APIs. The server's address is the `bank.base.url` setting (ends
 * with "/"), the placeholder host when it is unset.
 */
internal object RetrofitProvider {
    private const val DEFAULT_BASE_URL = "https://mobile.bank.example/"

    fun <T> create(api: Class<T>): T = Retrofit.Builder()
        .baseUrl(System.getProperty("bank.base.url") ?: DEFAULT_BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(api)
}
