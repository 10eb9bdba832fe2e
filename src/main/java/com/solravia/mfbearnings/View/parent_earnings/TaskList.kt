/*
 * Declares an empty class with no properties, methods or constructor logic.
 */
package com.solravia.mfbearnings.View.parent_earnings

class TaskList {
}
