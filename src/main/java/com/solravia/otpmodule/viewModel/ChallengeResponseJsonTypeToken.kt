/*
 * Gives Gson a reusable type token for parsing ChallengeResponse JSON.
 */
package com.solravia.otpmodule.viewModel

import com.google.gson.reflect.TypeToken
import com.solravia.otpmodule.model.ChallengeResponse

/**
 * As an object, one token instance is shared by every caller.
 */
object ChallengeResponseJsonTypeToken : TypeToken<ChallengeResponse>()
