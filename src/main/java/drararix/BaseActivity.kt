package drararix

import hilt.InjectedActivity
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.NonFacilitatedDeliveryOptionsActivity

/**
 * Hilt-style base of NonFacilitatedDeliveryOptionsActivity: builds the activity component on first
 * use and injects the activity once, when its context becomes available (as hilt.HiltActivity does
 * for the subcategories screen).
 */
abstract class BaseActivity : InjectedActivity() {

    override fun injectInto(component: Any) = (component as NonFacilitatedDeliveryOptionsActivityInjector)
        .injectNonFacilitatedDeliveryOptionsActivity(this as NonFacilitatedDeliveryOptionsActivity)
}
