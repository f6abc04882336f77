package app.form.parameters

import hilt.InjectedActivity
import pl.ixdavia.android.lokalnie.form.step.parameters.presentation.OfferProductDetailsActivity

/**
 * Hilt-style base of OfferProductDetailsActivity: builds the activity component on first use and
 * injects the activity once, when its context becomes available.
 */
abstract class ParametersActivity : InjectedActivity() {

    override fun injectInto(component: Any) = (component as OfferProductDetailsActivityInjector)
        .injectOfferProductDetailsActivity(this as OfferProductDetailsActivity)
}
