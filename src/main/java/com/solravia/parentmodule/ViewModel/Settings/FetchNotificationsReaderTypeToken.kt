/*
 * Subclassing TypeToken keeps the full listOfNotificationModel type available to Gson at runtime.
 */
package com.solravia.parentmodule.ViewModel.Settings

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.settingsModel.listOfNotificationModel

class FetchNotificationsReaderTypeToken : TypeToken<listOfNotificationModel>()
