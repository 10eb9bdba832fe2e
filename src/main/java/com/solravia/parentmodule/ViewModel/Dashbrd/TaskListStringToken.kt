package com.solravia.parentmodule.ViewModel.Dashbrd

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.LimitsandPending.Task

/**
 * Gson TypeToken subclass used to preserve generic type information at runtime.
 *
 * Required because Gson cannot deserialize `List<Task>` without
 * explicitly capturing the generic type at compile time.
 */
class TaskListStringToken : TypeToken<List<Task>>()
