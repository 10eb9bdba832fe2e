/*
 * Gson type token for DeclineTaskResponse; ApproveTaskCallback uses it for buffered body strings.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.LimitsandPending.DeclineTaskResponse

class ApproveTaskResponseTypeA : TypeToken<DeclineTaskResponse>()
