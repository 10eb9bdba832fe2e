/*
 * Subclassing TypeToken lets Gson read AutenticationSucessResponse as its captured type.
 */
package com.solravia.otpmodule.viewModel

import com.google.gson.reflect.TypeToken
import com.solravia.otpmodule.model.AutenticationSucessResponse

class AuthSuccessReaderTypeToken : TypeToken<AutenticationSucessResponse>()
