/*
 * Builds the step view model from the hosting activity. It reads the form action from the intent
 * and fails fast when that extra is missing.
 */
package app.form.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.listing.ListingSource
import pl.ixdavia.android.lokalnie.form.step.presentation.StepActivity

class StepViewModelFactory(private val activity: StepActivity) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return with(activity) {
            val formAction = intent.getParcelableExtra<ListingSource>("extra_form_action")
                ?: throw IllegalStateException("Form action has to be set")
            // The result of viewModelFactory.create is cast unchecked to whatever T the provider
            // requested.
            viewModelFactory.create(step, formAction) as T
        }
    }
}
