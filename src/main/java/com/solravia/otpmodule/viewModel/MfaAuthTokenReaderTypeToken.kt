/*
 * A second named Gson TypeToken subclass, also capturing AutenticationSucessResponse.
 */
package com.solravia.otpmodule.viewModel

import com.google.gson.reflect.TypeToken
import com.solravia.otpmodule.model.AutenticationSucessResponse

class MfaAuthTokenReaderTypeToken : TypeToken<AutenticationSucessResponse>()
