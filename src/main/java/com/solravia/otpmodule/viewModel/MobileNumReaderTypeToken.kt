/*
 * Gson type token capturing MobileNumber for MobileNumCallback's charStream parsing path.
 */
package com.solravia.otpmodule.viewModel

import com.google.gson.reflect.TypeToken
import com.solravia.otpmodule.model.MobileNumber

class MobileNumReaderTypeToken : TypeToken<MobileNumber>()
