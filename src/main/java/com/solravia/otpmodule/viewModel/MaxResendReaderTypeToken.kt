package com.solravia.otpmodule.viewModel

import com.google.gson.reflect.TypeToken
import com.solravia.otpmodule.model.MaxResend

/**
 * Captures the same MaxResend type as MaxResendJsonTypeToken for Gson deserialization.
 */
class MaxResendReaderTypeToken : TypeToken<MaxResend>()
