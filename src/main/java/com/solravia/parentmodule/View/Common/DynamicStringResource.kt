/*
 * Looks up a translation for key via LanguageManager in the current context, returning fallback
 * (by default the key itself) when none exists.
 */
package com.solravia.parentmodule.View.Common

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import com.solravia.mdbcommon.language.LanguageManager

@Composable
fun dynamicStringResourceNew(
    key: String,
    fallback: String = key
): String {
    val context= LocalContext.current
    return LanguageManager.getTranslatedString(context, key) ?: fallback
}
