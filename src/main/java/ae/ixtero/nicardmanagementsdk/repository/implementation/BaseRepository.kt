package ae.ixtero.nicardmanagementsdk.repository.implementation

/**
 * The headers of every card server call: the access token and, as the scope, the bank code.
 */
internal open class BaseRepository {
    fun headerRetrofit(accessToken: String, scope: String): Map<String, String> =
        mapOf("Authorization" to "Bearer $accessToken", "Scope" to scope)
}
