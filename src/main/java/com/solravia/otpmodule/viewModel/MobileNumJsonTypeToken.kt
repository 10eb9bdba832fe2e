package com.solravia.otpmodule.viewModel

import com.google.gson.reflect.TypeToken
import com.solravia.otpmodule.model.MobileNumber

// Proper subclasses so Gson can capture generics via reflection.
class MobileNumJsonTypeToken : TypeToken<MobileNumber>()
