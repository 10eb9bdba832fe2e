/*
 * Captures PrePaidCardListResponse for Gson; used when parsing from a Reader.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.Pcard.PrePaidCardListResponse

class PrePaidCardListReaderTypeToken : TypeToken<PrePaidCardListResponse>()
