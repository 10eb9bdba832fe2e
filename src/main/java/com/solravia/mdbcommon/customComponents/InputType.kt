/*
 * Names the input variants: create-goal and block-card.
 */
package com.solravia.mdbcommon.customComponents

enum class InputType {
    WITH_CREATE_GOAL,
    WITH_BLOCK_CARD,
}
