/*
 * Named Gson TypeToken subclass capturing the AutenticationSucessResponse type.
 */
package com.solravia.otpmodule.viewModel

import com.google.gson.reflect.TypeToken
import com.solravia.otpmodule.model.AutenticationSucessResponse

class MfaAuthTokenJsonTypeToken : TypeToken<AutenticationSucessResponse>()
