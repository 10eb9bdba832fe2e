/*
 * Gson type token for VerifyToken, used by the streaming parse path.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.WalkThrough.VerifyToken

class VerifyRegistrationReaderTypeToken : TypeToken<VerifyToken>()
