package com.solravia.parentmodule.ViewModel.ML_ViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.ML_Model.ResponseModel.LimitModel

/**
 * Captures the same LimitModel type as UpdateApprovalLimitMfaTypeToken1, for Gson deserialization.
 */
class UpdateApprovalLimitMfaTypeToken2 : TypeToken<LimitModel>()
