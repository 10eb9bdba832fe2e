/*
 * Declares a reusable Gson TypeToken whose captured type is ChildCard.
 */
package com.solravia.parentmodule.ViewModel.AddChild

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.Child.ChildCard

class FetchChildCardStringTypeToken  : TypeToken<ChildCard>() {}
