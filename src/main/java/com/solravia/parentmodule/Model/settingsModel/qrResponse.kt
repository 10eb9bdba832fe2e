/*
 * Holds a QR code string and its status, both empty by default.
 */
package com.solravia.parentmodule.Model.settingsModel

data class qrResponse(
        var qrCode: String = "",
        var qrCodeStatus: String = ""
)
