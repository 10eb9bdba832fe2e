/*
 * Declares a class with no members, constructor parameters or behavior.
 */
package com.solravia.mdbcommon

class ThemeManager
