/*
 * Stateless callback that casts its single argument to Offset and returns the result of onTap on
 * it.
 */
package com.solravia.parentmodule.View.notificationView;

import androidx.compose.ui.geometry.Offset;

import unnamed.Function1;

public final class OffsetHandler implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return NotificationKt$FetchListofNotifi$2$1.onTap((Offset) obj);
    }
}
