/*
 * Two fixed content kinds, PROFILE and GOALS, as a closed set.
 */
package com.solravia.mfg.mdbcommon.customComponents

enum class ContentType { PROFILE, GOALS }
