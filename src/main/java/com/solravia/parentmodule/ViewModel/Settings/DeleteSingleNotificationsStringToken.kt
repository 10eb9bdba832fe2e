/*
 * File-local TypeToken subclass that fixes listOfNotificationModel as the Gson target type.
 */
package com.solravia.parentmodule.ViewModel.Settings

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.settingsModel.listOfNotificationModel

private class DeleteSingleNotificationsStringToken : TypeToken<listOfNotificationModel>()
