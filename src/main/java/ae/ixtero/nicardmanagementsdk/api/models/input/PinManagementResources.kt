package ae.ixtero.nicardmanagementsdk.api.models.input

import androidx.annotation.StringRes
import java.io.Serializable

/**
 * The texts of the PIN screens: the SDK's English strings, or its Arabic ones when language is "ar".
 */
data class PinManagementResources(val language: String = "en") : Serializable {
    @StringRes
    fun pick(@StringRes english: Int, @StringRes arabic: Int): Int = if (language == "ar") arabic else english
}
