/*
 * Subclasses Gson's TypeToken so that its captured type is PendingTaskList, for use with Gson
 * deserialization.
 */
package com.solravia.mfbearnings.ViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.LimitsandPending.PendingTaskList

class FetchPATaskAllTypeToken1 : TypeToken<PendingTaskList>() {
}
