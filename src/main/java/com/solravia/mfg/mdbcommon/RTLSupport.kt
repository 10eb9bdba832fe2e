/*
 * Two constants, each with its own isLayoutRtl, returning 1 for Right and 0 for Left.
 */
package com.solravia.mfg.mdbcommon

enum class RTLSupport() {
    Right{
        fun isLayoutRtl(): Int {
           return 1
        }
    },
    Left{
        fun isLayoutRtl(): Int {
            return 0
        }
    };
}
