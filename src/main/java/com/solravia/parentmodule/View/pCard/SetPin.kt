package com.solravia.parentmodule.View.pCard

/**
 * Whether the last PIN set succeeded; OTPLayoutLoad and the password change clear it before a new
 * OTP step.
 */
var successStatus = false
