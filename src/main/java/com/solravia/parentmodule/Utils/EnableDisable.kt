/*
 * Three-way state: enabled, disabled, or not registered.
 */
package com.solravia.parentmodule.Utils

enum class EnableDisable {
    Enable,
    Disable,
    NotRegistered,
}
