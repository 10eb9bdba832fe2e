/*
 * A list of BlockTypeItem entries whose overrides just call ArrayList, so lookups and removals
 * match items by their generated equals.
 */
package com.solravia.parentmodule.Model.Pcard

class BlockType : ArrayList<BlockTypeItem>(){
    override fun contains(element: BlockTypeItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: BlockTypeItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: BlockTypeItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: BlockTypeItem): Boolean {
        return super.remove(element)
    }

    /**
     * An index outside 0 until size throws IndexOutOfBoundsException, as in ArrayList.
     */
    override fun removeAt(i: Int): BlockTypeItem {
        return super.removeAt(i)
    }

}
