package pl.ixdavia.android.lokalnie.form.main.presentation.thankyou

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import hilt.ActivityInjection

/**
 * Hilt-style base of the thank-you screen (FormThankYouActivity): makes the activity component once, injects the activity
 * when its context becomes available, and makes its view model with the injected factory.
 */
abstract class BaseThankYouActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    lateinit var viewModelFactory: FormThankYouViewModel.FormThankYouViewModelFactory

    private val injection = ActivityInjection(this)

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun componentManager(): ActivityComponentManager = injection.componentManager()

    override fun generatedComponent(): Any = injection.generatedComponent()

    // The screen opens without granted coins and without the NPS prompt.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory.create(null, false) as T
        }

    protected fun inject() {
        if (injection.firstInjection()) (generatedComponent() as ThankYouActivityInjector).injectFormThankYouActivity(this as FormThankYouActivity)
    }
}

/** The activity component's injection of the thank-you screen's fields. */
interface ThankYouActivityInjector {
    fun injectFormThankYouActivity(formThankYouActivity: FormThankYouActivity)
}
