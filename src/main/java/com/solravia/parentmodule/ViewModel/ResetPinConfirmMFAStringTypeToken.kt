/*
 * Another Gson type token subclass, also targeting ResetSuccess for parsing.
 */
package com.solravia.parentmodule.ViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.Pcard.ResetSuccess

class ResetPinConfirmMFAStringTypeToken : TypeToken<ResetSuccess>()
