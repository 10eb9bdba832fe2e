package com.solravia.otpmodule.viewModel

import com.google.gson.reflect.TypeToken
import com.solravia.otpmodule.model.ChallengeResponse

/**
 * This is equivalent to ChallengeResponseJsonTypeToken; both yield the ChallengeResponse type.
 */
object ChallengeResponseReaderTypeToken : TypeToken<ChallengeResponse>()
