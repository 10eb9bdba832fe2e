/*
 * Gson TypeToken subclass that keeps the generic Earnings type for string-based parsing.
 */
package com.solravia.parentmodule.ViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.YourChildDashboard.Earnings

class EarningsStringTypeToken : TypeToken<Earnings>()
