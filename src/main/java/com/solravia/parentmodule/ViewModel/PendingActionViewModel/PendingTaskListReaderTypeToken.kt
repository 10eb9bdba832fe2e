package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.LimitsandPending.PendingTaskList

/**
 * Resolves to PendingTaskList, the same type as PendingTaskListStringTypeToken.
 */
class PendingTaskListReaderTypeToken : TypeToken<PendingTaskList>() {}
