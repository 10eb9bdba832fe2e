/*
 * QR regeneration reply. It has no annotations, so JSON keys must match the property names, and
 * both fields default to empty strings.
 */
package com.solravia.parentmodule.Model.settingsModel

data class RegenerateqrResponse(
    var qrCode: String = "",
    var qrCodeStatus:String = ""
)
