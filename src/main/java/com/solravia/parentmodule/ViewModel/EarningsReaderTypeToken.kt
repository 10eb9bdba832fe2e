/*
 * Gson TypeToken subclass that keeps the generic Earnings type for reader-based parsing.
 */
package com.solravia.parentmodule.ViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.YourChildDashboard.Earnings

class EarningsReaderTypeToken : TypeToken<Earnings>()
