/*
 * Captures ReportCode for Gson; used when parsing from text.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.Child.ReportCode

class ReportCodeStringTypeToken : TypeToken<ReportCode>()
