package com.solravia.parentmodule.ViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.Pcard.Success

/**
 * Same captured type as BlockCardStringTypeToken, namely Success.
 */
class BlockCardReaderTypeToken : TypeToken<Success>() {
}
