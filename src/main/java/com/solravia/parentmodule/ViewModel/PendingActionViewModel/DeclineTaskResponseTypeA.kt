/*
 * Gson TypeToken subclass whose type argument tells Gson to deserialize into DeclineTaskResponse.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.LimitsandPending.DeclineTaskResponse

class DeclineTaskResponseTypeA : TypeToken<DeclineTaskResponse>()
