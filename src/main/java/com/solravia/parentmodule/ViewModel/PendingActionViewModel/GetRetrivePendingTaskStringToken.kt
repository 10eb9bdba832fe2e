/*
 * Declares a Gson TypeToken subclass that keeps PendingDetails as its full generic type.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.LimitsandPending.PendingDetails

class GetRetrivePendingTaskStringToken : TypeToken<PendingDetails>()
