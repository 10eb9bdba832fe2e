/*
 * Wraps CreateTaskResponse's flexiJson; a non-integer flexiNumericField fails the parse.
 */
package com.solravia.mfbtask.model.responseModel.addTask

import com.google.gson.annotations.SerializedName

data class FlexiJson(
    @SerializedName("flexiNumericField") val flexiNumericField: Int?
)
