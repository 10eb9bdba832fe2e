package com.solravia.otpmodule.viewModel

import java.net.URLEncoder

/**
 * Encodes query parameters with special character handling
 */
fun encodeQueryParams(queryParams: Map<String, String>): String {
    // Only values are encoded and keys are inserted as given, e.g. {"q": "a b!"} gives "q=a+b!".
    return queryParams.entries.joinToString("&") { (key, value) ->
        val encodedValue = urlEncode(value)
        "$key=$encodedValue"
    }
}

/**
 * URL encoding with special character replacements
 */
fun urlEncode(value: String): String {
    // URLEncoder escapes "!" and "$", and the replacements below put them back literally.
    val encoded = URLEncoder.encode(value, "UTF-8")

    return encoded
        .replace("%20", "+") // Keep spaces as +
        .replace("%21", "!") // Keep !
        .replace("%24", "$") // Keep $
}
