/*
 * Captures the PendingTaskList generic type as a Gson type token.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.LimitsandPending.PendingTaskList

class PendingTaskListStringTypeToken : TypeToken<PendingTaskList>() {}
