package com.solravia.parentmodule.ViewModel.ML_ViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.ML_Model.ResponseModel.LimitModel

/**
 * Captures the same LimitModel type as UpdateApprovalLimitMfaStringTypeToken, for Gson deserialization.
 */
class UpdateApprovalLimitMfaReaderTypeToken : TypeToken<LimitModel>()
