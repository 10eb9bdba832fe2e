/*
 * Private empty TypeToken subclass capturing ResetPin as a Gson Type.
 */
package com.solravia.parentmodule.ViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.Pcard.ResetPin

private class ResetPinTypeToken : TypeToken<ResetPin>() {

}
