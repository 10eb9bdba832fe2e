/*
 * Gson type token for PrepaidTopupResponse, used when parsing a decoded top-up approval response
 * string.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.LimitsandPending.PrepaidTopupResponse

internal class TopUpApproveTaskTypeTokenSuccess : TypeToken<PrepaidTopupResponse>()
