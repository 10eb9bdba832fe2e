/*
 * An empty class with no properties, members or constructor parameters.
 */
package com.solravia.parentmodule.Model.Child

class AddchildAccountModel
