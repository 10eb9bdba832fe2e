/*
 * Gson type token for TaskModel, used when parsing a decoded removal response string.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.LimitsandPending.TaskModel

internal class RemoveTaskTypeTokenSuccess : TypeToken<TaskModel>()
