package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.LimitsandPending.PendingDetails

/**
 * This declares the same PendingDetails TypeToken as GetRetrivePendingTaskToken1, as a separate
 * class.
 */
class GetRetrivePendingTaskToken2 : TypeToken<PendingDetails>()
