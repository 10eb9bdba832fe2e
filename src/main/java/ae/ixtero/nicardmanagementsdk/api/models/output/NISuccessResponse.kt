package ae.ixtero.nicardmanagementsdk.api.models.output

import java.io.Serializable

/** The operation was done. */
class NISuccessResponse : Serializable

/** The user left the screen before the operation was done. */
class NICancelledResponse : Serializable
