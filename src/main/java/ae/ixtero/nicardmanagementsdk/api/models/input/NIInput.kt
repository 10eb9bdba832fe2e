package ae.ixtero.nicardmanagementsdk.api.models.input

import java.io.Serializable

/**
 * Identifies the card and the caller to the card server. The host app builds it from the card data its
 * own server hands out; it travels to the SDK's screens in their arguments.
 */
data class NIInput(
    val bankCode: String,
    val cardIdentifierId: String,
    val cardIdentifierType: String,
    val connectionProperties: NIConnectionProperties,
) : Serializable

/**
 * The access token that authorises the card server calls. The server's address is the `bank.base.url`
 * setting (see network.RetrofitProvider).
 */
data class NIConnectionProperties(val token: String) : Serializable
