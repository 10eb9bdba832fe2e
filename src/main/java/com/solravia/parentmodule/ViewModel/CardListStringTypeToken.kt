/*
 * Gson type token for CardList, used by the string-based parse.
 */
package com.solravia.parentmodule.ViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.Pcard.CardList

class CardListStringTypeToken : TypeToken<CardList>()
