/*
 * Two constants whose isLayoutRtl returns 1 for Right and 0 for Left.
 */
package com.solravia.mdbcommon

enum class RTLSupport {
    Right {
        fun isLayoutRtl(): Int = 1
    },
    Left {
        fun isLayoutRtl(): Int = 0
    },
}
