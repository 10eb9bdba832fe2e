package com.solravia.otpmodule.viewModel

import com.google.gson.reflect.TypeToken
import com.solravia.otpmodule.model.MaxResend

/**
 * Captures the same MaxResend type as MaxResendTypeToken1 for Gson deserialization.
 */
class MaxResendTypeToken2 : TypeToken<MaxResend>()
