/*
 * Gson type token for CardList, used by the reader-based parse.
 */
package com.solravia.parentmodule.ViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.Pcard.CardList

class CardListReaderTypeToken : TypeToken<CardList>()
