/*
 * Lists popup layouts: text alone, or with an image before or after it.
 */
package com.solravia.mdbcommon.customComponents

enum class PopUpComp {
Simple,
WithImagebeforetheText,
WithImageaftertheText
}
