/*
 * Captures the ApiResponse type for Gson on EarningsCallback's buffered path.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.LimitsandPending.ApiResponse

class EarningsApiResponseStringTypeToken : TypeToken<ApiResponse>() {}
