/*
 * Gson type token for Dependents, used by the string-based parse.
 */
package com.solravia.parentmodule.ViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.YourChildDashboard.Dependents

class DependentsStringTypeToken : TypeToken<Dependents>()
