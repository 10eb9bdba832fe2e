/*
 * Gson type token capturing CountryCode for the charStream parsing path.
 */
package com.solravia.otpmodule.viewModel

import com.google.gson.reflect.TypeToken
import com.solravia.otpmodule.model.CountryCode

class CountryCodeReaderTypeToken : TypeToken<CountryCode>()
