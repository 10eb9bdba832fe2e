package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.Child.AvailableBalance

/**
 * Captures the same AvailableBalance type as AvailableBalanceStringTypeToken, so either can be used.
 */
class AvailableBalanceReaderTypeToken : TypeToken<AvailableBalance>() {}
