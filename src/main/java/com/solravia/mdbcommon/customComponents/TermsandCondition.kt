package com.solravia.mdbcommon.customComponents

import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView

/** The bank's terms and conditions page at [url], in a web view. */
@Composable
fun TermsandCondition(url: String) {
    AndroidView(
        factory = { context -> WebView(context).apply { loadUrl(url) } },
        modifier = Modifier.fillMaxSize().semantics { contentDescription = "terms_and_conditions_web" }
    )
}
