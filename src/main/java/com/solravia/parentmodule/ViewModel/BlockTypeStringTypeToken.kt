/*
 * Gson type token for BlockType, used by the string-based parse.
 */
package com.solravia.parentmodule.ViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.Pcard.BlockType

class BlockTypeStringTypeToken : TypeToken<BlockType>()
