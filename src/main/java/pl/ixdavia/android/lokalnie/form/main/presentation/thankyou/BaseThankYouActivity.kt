package pl.ixdavia.android.lokalnie.form.main.presentation.thankyou

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import hilt.InjectedActivity

/**
 * Hilt-style base of the thank-you screen (FormThankYouActivity): makes the activity component once, injects the activity
 * when its context becomes available (through hilt.InjectedActivity), and makes its view model with the injected factory.
 */
abstract class BaseThankYouActivity : InjectedActivity() {

    lateinit var viewModelFactory: FormThankYouViewModel.FormThankYouViewModelFactory

    // The screen opens without granted coins and without the NPS prompt.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory.create(null, false) as T
        }

    override fun injectInto(component: Any) =
        (component as ThankYouActivityInjector).injectFormThankYouActivity(this as FormThankYouActivity)
}

/** The activity component's injection of the thank-you screen's fields. */
interface ThankYouActivityInjector {
    fun injectFormThankYouActivity(formThankYouActivity: FormThankYouActivity)
}
