package ae.ixtero.nicardmanagementsdk.api.interfaces

import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput

/**
 * Each operation takes the NIInput that identifies the card. It returns a wrapper whose result and
 * error fields are both nullable, so callers must check each one.
 */
interface NICardManagementAPI {
    /**
     * Set secret pin for card
     * @param pin pin to set
     * @param input object containing necessary data to operate
     * @return success message or error
     */
    suspend fun setPin(pin: String, input: NIInput): SuccessErrorResponse

    /**
     * Change secret pin for card
     * @param oldPin current pin
     * @param newPin new pin
     * @param input object containing necessary data to operate
     * @return success message or error
     */
    suspend fun changePin(oldPin: String, newPin: String, input: NIInput): SuccessErrorResponse

    /**
     * Verify secret pin for card
     * @param pin pin to verify
     * @param input object containing necessary data to operate
     * @return success message or error
     */
    suspend fun verifyPin(pin: String, input: NIInput): SuccessErrorResponse

    /**
     * Get details for card
     * @param input object containing necessary data to operate
     * @return success with data or error
     */
    suspend fun getCardDetails(input: NIInput): DetailsErrorResponse

    /**
     * Get secret pin for card
     * @param input object containing necessary data to operate
     * @return success with data or error
     */
    suspend fun viewPin(input: NIInput): ViewPinErrorResponse
}
