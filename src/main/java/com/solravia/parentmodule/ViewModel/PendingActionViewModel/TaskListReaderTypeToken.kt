package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.LimitsandPending.Task

/**
 * Captures the same List<Task> type as TaskListStringTypeToken.
 */
class TaskListReaderTypeToken : TypeToken<List<Task>>()
