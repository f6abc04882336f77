package app.form.parameters

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.internal.GeneratedComponentManager
import hilt.ActivityInjection
import pl.ixdavia.android.lokalnie.form.step.parameters.presentation.OfferProductDetailsActivity

/**
 * Hilt-style base of OfferProductDetailsActivity: builds the activity component on first use and
 * injects the activity once, when its context becomes available.
 */
abstract class ParametersActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val injection = ActivityInjection(this)

    init {
        addOnContextAvailableListener {
            if (injection.firstInjection()) {
                (generatedComponent() as OfferProductDetailsActivityInjector)
                    .injectOfferProductDetailsActivity(this as OfferProductDetailsActivity)
            }
        }
    }

    override fun generatedComponent(): Any = injection.generatedComponent()
}
