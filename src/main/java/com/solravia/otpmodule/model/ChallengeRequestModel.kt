/*
 * Immutable data pairing two non-null strings, an authenticator id and a challenge type.
 */
package com.solravia.otpmodule.model

data class ChallengeRequestModel(
  val authenticator_id:String,
  val challenge_type:String
)
