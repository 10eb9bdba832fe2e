package ae.ixtero.nicardmanagementsdk.api.interfaces

import ae.ixtero.nicardmanagementsdk.api.models.input.CardElementsConfig
import ae.ixtero.nicardmanagementsdk.api.models.input.NIInput
import ae.ixtero.nicardmanagementsdk.api.models.input.NIPinFormType
import ae.ixtero.nicardmanagementsdk.api.models.input.PinManagementResources

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * backgroundImage and title are Android resource IDs, as their annotations mark, and null leaves
 * them out. Kotlin default arguments such as padding are not applied for Java callers, who must
 * pass every parameter.
 */
interface NICardManagementFormsAPI {

    /**
     * Displays Card System form
     * @param input object containing necessary data to operate
     * @param backgroundImage card image - might be null
     * @param title logo text - might be null
     * @param config a list of elements to be displayed
     * @param padding padding of the form - default 0
     */
    fun displayCardDetailsForm(
        input: NIInput,
        @DrawableRes backgroundImage: Int?,
        @StringRes title: Int?,
        config: CardElementsConfig,
        padding: Int = 0
    )

    /**
     * Displays Pin form
     * @param input object containing necessary data to operate
     * @param pinFormType type of form
     * @param texts a set of texts to be displayed
     * @param padding padding of the form - default 0
     */
    fun displayViewPinForm(
        input: NIInput,
        pinFormType: NIPinFormType,
        texts: PinManagementResources,
        padding: Int = 0
    )
}
