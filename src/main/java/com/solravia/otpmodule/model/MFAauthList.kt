/*
 * Names a list type of MFAauthResponse entries that adds no members of its own.
 */
package com.solravia.otpmodule.model

class MFAauthList : ArrayList<MFAauthResponse>()
