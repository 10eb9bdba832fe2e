/*
 * Gson type token for listOfNotificationModel, used when parsing the streamed response body.
 */
package com.solravia.parentmodule.ViewModel.Settings

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.settingsModel.listOfNotificationModel

class DeleteSingleNotificationsReaderTypeToken : TypeToken<listOfNotificationModel>()
