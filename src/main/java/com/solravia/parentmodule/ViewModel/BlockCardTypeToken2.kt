package com.solravia.parentmodule.ViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.Pcard.Success

/**
 * Same captured type as BlockCardTypeToken1, namely Success.
 */
class BlockCardTypeToken2 : TypeToken<Success>() {
}
