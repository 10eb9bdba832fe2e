/*
 * Captures the ChildList type for Gson on ChildListCallback's streamed path.
 */
package com.solravia.parentmodule.ViewModel.PendingActionViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.LimitsandPending.ChildList

class ChildListReaderTypeToken : TypeToken<ChildList>() {}
