/*
 * Declares a private Gson type token capturing the generic List<Task> type.
 */
package com.solravia.mfbearnings.ViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.mfbearnings.Model.Task

private class TaskListJsonTypeToken : TypeToken<List<Task>>()
