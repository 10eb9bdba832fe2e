/*
 * Captures the generic PendingDetails type so Gson can deserialize it by reflection.
 */
package com.solravia.mfbearnings.ViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.mfbearnings.Model.PendingDetails

class RetrivePendingDetailsTypeToken:TypeToken<PendingDetails>(){
}
