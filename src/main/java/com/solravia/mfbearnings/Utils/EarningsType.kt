package com.solravia.mfbearnings.Utils

/**
 * Constant names are lowercase, so name and valueOf use "isParent" and "isChild".
 */
enum class EarningsType {
    isParent,  // When the user is a parent
    isChild    // When the user is a child
}
