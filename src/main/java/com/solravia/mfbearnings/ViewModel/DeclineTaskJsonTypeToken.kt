/*
 * Declares a reusable Gson TypeToken subclass for DeclineTaskResponse.
 */
package com.solravia.mfbearnings.ViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.mfbearnings.Model.DeclineTaskResponse

class DeclineTaskJsonTypeToken: TypeToken<DeclineTaskResponse>()
