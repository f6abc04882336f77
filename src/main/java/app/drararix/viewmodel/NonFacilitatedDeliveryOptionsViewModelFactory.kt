/*
 * Builds the delivery options view model from the extra in the activity's launch intent, stored
 * under the key the contract writes. A missing extra throws. modelClass is ignored:
 * activity.viewModelFactory makes the instance, which is cast unchecked to T.
 */
package app.drararix.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.NonFacilitatedDeliveryOptionsActivity

class NonFacilitatedDeliveryOptionsViewModelFactory(
    private val activity: NonFacilitatedDeliveryOptionsActivity
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val extra = activity.intent.getParcelableExtra<NonFacilitatedDeliveryOptionsExtra>("extra_non_facilitated_delivery_options")
            ?: throw IllegalStateException("Non facilitated delivery options extra cannot be resolved")

        return activity.viewModelFactory.create(extra) as T
    }
}
