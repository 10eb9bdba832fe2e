/*
 * Subclasses Gson's TypeToken so its type property yields DeclineTaskResponse for deserialization.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.LimitsandPending.DeclineTaskResponse

class DeclineTaskResponseTypeB : TypeToken<DeclineTaskResponse>()
