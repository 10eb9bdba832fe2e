/*
 * Subclassing TypeToken captures Success as a reified type for Gson.
 */
package com.solravia.parentmodule.ViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.Pcard.Success

class BlockCardStringTypeToken : TypeToken<Success>() {
}
