package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.LimitsandPending.PendingDetails

/**
 * This declares the same PendingDetails TypeToken as GetRetrivePendingTaskStringToken, as a separate
 * class.
 */
class GetRetrivePendingTaskReaderToken : TypeToken<PendingDetails>()
