/*
 * Gson type token for VerifyToken, used by the whole-string parse path.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.WalkThrough.VerifyToken

class VerifyRegistrationStringTypeToken : TypeToken<VerifyToken>()
