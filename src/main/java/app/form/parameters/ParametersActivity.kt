package app.form.parameters

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import pl.ixdavia.android.lokalnie.form.step.parameters.presentation.OfferProductDetailsActivity

/**
 * Hilt-style base of OfferProductDetailsActivity: builds the activity component on first use and
 * injects the activity once, when its context becomes available.
 */
abstract class ParametersActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as OfferProductDetailsActivityInjector)
                    .injectOfferProductDetailsActivity(this as OfferProductDetailsActivity)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
