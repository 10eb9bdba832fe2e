package com.solravia.otpmodule.model

/** A timer setting of the OTP screen (seconds), as code and value like [MaxResend]. */
data class TimerLimit(var code: String, var value: String)
