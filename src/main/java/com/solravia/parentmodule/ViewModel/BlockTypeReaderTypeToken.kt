/*
 * Gson type token for BlockType, used by the reader-based parse.
 */
package com.solravia.parentmodule.ViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.Pcard.BlockType

class BlockTypeReaderTypeToken : TypeToken<BlockType>()
