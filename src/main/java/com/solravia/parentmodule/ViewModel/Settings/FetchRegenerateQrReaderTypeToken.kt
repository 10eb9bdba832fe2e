/*
 * Gson type token that captures RegenerateqrResponse as a full generic type for deserialization.
 */
package com.solravia.parentmodule.ViewModel.Settings

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.settingsModel.RegenerateqrResponse

class FetchRegenerateQrReaderTypeToken : TypeToken<RegenerateqrResponse>()
