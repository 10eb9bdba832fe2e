package ae.ixtero.nicardmanagementsdk.api.models.output

import retrofit2.HttpException
import java.io.Serializable

/**
 * What went wrong. For a refused call it is the card server's reply body, a JSON object whose
 * "resultCode" names the error.
 */
data class NIErrorResponse(val errorMessage: String) : Serializable {
    companion object {
        fun fromException(e: Exception) = NIErrorResponse(
            (e as? HttpException)?.response()?.errorBody()?.string() ?: e.message ?: e.toString()
        )
    }
}
