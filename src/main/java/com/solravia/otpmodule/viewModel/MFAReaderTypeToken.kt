/*
 * Gson type token capturing MFAauthList for MFACallback's charStream parsing path.
 */
package com.solravia.otpmodule.viewModel

import com.google.gson.reflect.TypeToken
import com.solravia.otpmodule.model.MFAauthList

class MFAReaderTypeToken : TypeToken<MFAauthList>()
