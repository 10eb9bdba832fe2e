package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.LimitsandPending.ChildList

// TypeToken classes for Gson deserialization
class ChildListStringTypeToken : TypeToken<ChildList>() {}
