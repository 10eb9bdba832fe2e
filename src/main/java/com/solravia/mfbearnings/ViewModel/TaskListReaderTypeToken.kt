/*
 * Private Gson type token that keeps List<Task> available for deserialization.
 */
package com.solravia.mfbearnings.ViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.mfbearnings.Model.Task

private class TaskListReaderTypeToken : TypeToken<List<Task>>()
