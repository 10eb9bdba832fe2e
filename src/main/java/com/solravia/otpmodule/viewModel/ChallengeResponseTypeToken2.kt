package com.solravia.otpmodule.viewModel

import com.google.gson.reflect.TypeToken
import com.solravia.otpmodule.model.ChallengeResponse

/**
 * This is equivalent to ChallengeResponseTypeToken101; both yield the ChallengeResponse type.
 */
object ChallengeResponseTypeToken102 : TypeToken<ChallengeResponse>()
