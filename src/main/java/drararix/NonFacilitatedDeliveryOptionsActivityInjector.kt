package drararix

import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.NonFacilitatedDeliveryOptionsActivity

/**
 * The activity component implements this to fill a NonFacilitatedDeliveryOptionsActivity.
 */
interface NonFacilitatedDeliveryOptionsActivityInjector {
    fun injectNonFacilitatedDeliveryOptionsActivity(
        nonFacilitatedDeliveryOptionsActivity: NonFacilitatedDeliveryOptionsActivity?
    )
}
