package ae.ixtero.nicardmanagementsdk.presentation.ui.view_pin.activity

import ae.ixtero.nicardmanagementsdk.api.interfaces.SuccessErrorResponse
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The outcome of the view-PIN form, which its activity returns to NICardManagementForms. */
class ViewPinViewModel : ViewModel() {
    val response = MutableLiveData<SuccessErrorResponse>()
}
