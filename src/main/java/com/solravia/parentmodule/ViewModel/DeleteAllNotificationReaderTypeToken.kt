/*
 * Gives Gson a TypeToken that carries the ReadStatusSuccess type for deserialization.
 */
package com.solravia.parentmodule.ViewModel

import com.google.gson.reflect.TypeToken
import com.solravia.parentmodule.Model.Notification.ReadStatusSuccess

internal class DeleteAllNotificationReaderTypeToken() : TypeToken<ReadStatusSuccess>() {
}
