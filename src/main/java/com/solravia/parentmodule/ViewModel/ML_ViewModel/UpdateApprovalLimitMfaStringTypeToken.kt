/*
 * A reusable TypeToken subclass that records LimitModel as the Gson target type.
 */
package com.solravia.parentmodule.ViewModel.ML_ViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.ML_Model.ResponseModel.LimitModel

class UpdateApprovalLimitMfaStringTypeToken : TypeToken<LimitModel>()
