/*
 * Gson TypeToken subclass whose captured type is PendingTaskList, so it can be passed where Gson
 * needs a Type.
 */
package com.solravia.mfbearnings.ViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.LimitsandPending.PendingTaskList

class FetchPATaskAllTypeToken2 : TypeToken<PendingTaskList>() {
}
