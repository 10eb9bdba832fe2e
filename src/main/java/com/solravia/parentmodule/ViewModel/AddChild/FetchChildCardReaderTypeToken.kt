package com.solravia.parentmodule.ViewModel.AddChild

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.Child.ChildCard

/**
 * Identical to FetchChildCardStringTypeToken. Both capture ChildCard through the superclass signature.
 */
class FetchChildCardReaderTypeToken  : TypeToken<ChildCard>() {}
