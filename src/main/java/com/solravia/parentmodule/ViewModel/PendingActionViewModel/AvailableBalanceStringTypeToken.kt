package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.Child.AvailableBalance

/**
 * The subclass keeps AvailableBalance as a runtime type that Gson can read.
 */
class AvailableBalanceStringTypeToken : TypeToken<AvailableBalance>() {}
