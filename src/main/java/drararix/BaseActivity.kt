package drararix

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.internal.GeneratedComponentManager
import hilt.ActivityInjection
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.NonFacilitatedDeliveryOptionsActivity

/**
 * Hilt-style base of NonFacilitatedDeliveryOptionsActivity: builds the activity component on first
 * use and injects the activity once, when its context becomes available (as hilt.HiltActivity does
 * for the subcategories screen).
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val injection = ActivityInjection(this)

    init {
        addOnContextAvailableListener {
            if (injection.firstInjection()) {
                (generatedComponent() as NonFacilitatedDeliveryOptionsActivityInjector)
                    .injectNonFacilitatedDeliveryOptionsActivity(this as NonFacilitatedDeliveryOptionsActivity)
            }
        }
    }

    override fun generatedComponent(): Any = injection.generatedComponent()
}
