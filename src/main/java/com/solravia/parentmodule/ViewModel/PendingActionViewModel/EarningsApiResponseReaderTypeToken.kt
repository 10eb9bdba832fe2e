package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.LimitsandPending.ApiResponse

/**
 * Resolves to ApiResponse, the same type as EarningsApiResponseStringTypeToken.
 */
class EarningsApiResponseReaderTypeToken : TypeToken<ApiResponse>() {}
