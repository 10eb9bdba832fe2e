package com.solravia.otpmodule.viewModel

import com.google.gson.reflect.TypeToken
import com.solravia.otpmodule.model.MFAauthList

// We define explicit subclasses so Gson can capture the type info via reflection.
class MFAJsonTypeToken : TypeToken<MFAauthList>()
