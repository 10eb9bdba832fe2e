package com.solravia.otpmodule.viewModel

import com.google.gson.reflect.TypeToken
import com.solravia.otpmodule.model.AutenticationSucessResponse

// We define explicit subclasses so Gson can capture the type info via reflection.
class AuthSuccessJsonTypeToken : TypeToken<AutenticationSucessResponse>()
