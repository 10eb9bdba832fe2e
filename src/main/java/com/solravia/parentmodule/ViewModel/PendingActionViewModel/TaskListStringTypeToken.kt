/*
 * Gson TypeToken subclass capturing List<Task> for generic deserialization.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.LimitsandPending.Task

class TaskListStringTypeToken : TypeToken<List<Task>>()
