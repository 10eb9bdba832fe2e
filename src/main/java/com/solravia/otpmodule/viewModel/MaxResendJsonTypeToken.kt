/*
 * Subclassing TypeToken captures MaxResend as a runtime Type that Gson can deserialize into.
 */
package com.solravia.otpmodule.viewModel

import com.google.gson.reflect.TypeToken
import com.solravia.otpmodule.model.MaxResend

class MaxResendJsonTypeToken : TypeToken<MaxResend>()
