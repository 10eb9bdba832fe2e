package com.solravia.parentmodule.ViewModel.Dashbrd

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.LimitsandPending.Task

/**
 * Gson TypeToken helper for deserializing a list of [Task] objects.
 *
 * Required due to Java type erasure.
 */
class TaskListReaderToken : TypeToken<List<Task>>()
