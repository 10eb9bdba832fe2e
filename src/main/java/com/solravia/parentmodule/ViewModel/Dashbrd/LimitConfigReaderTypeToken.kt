/*
 * Gson type token for LimitSliderAmount, used by the streaming parse path.
 */
package com.solravia.parentmodule.ViewModel.Dashbrd

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.YourChildDashboard.LimitSliderAmount

class LimitConfigReaderTypeToken : TypeToken<LimitSliderAmount>()
