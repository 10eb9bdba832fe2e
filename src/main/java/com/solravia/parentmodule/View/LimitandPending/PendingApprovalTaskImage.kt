package com.solravia.parentmodule.View.LimitandPending

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import com.solravia.mfbearnings.View.parent_earnings.getTaskImageFromJson
import com.solravia.parentmodule.Model.LimitsandPending.PendingTask
import kotlinx.coroutines.withContext
import unnamed.o00

// Loads the task image off the calling dispatcher and publishes it as the produced state.
suspend fun ProduceStateScope<String>.loadTaskImage(context : Context, item : PendingTask){
    // The produced value keeps its initial state until the image lookup returns.
    value = withContext(o00.b){
        getTaskImageFromJson(context,item.flexField6)
    }
}
