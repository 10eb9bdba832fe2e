/*
 * Looks up a translated string by key for Compose, falling back to defaultString, which is the key
 * itself unless a value is given.
 */
package com.solravia.mdbcommon.language

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun dynamicStringResource(key: String, defaultString: String = key): String {
    val context = LocalContext.current
    return LanguageManager.getTranslatedString(context, key) ?: defaultString
}
