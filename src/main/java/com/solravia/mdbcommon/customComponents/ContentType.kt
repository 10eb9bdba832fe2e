/*
 * Lists exactly two content kinds, PROFILE and GOALS, with no extra data.
 */
package com.solravia.mdbcommon.customComponents

enum class ContentType {
    PROFILE,
    GOALS
}
