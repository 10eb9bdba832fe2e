package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.Child.AvailableBalance

/**
 * Captures the same AvailableBalance type as AvailableBalanceTypeToken1, so either can be used.
 */
class AvailableBalanceTypeToken2 : TypeToken<AvailableBalance>() {}
