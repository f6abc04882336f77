package app.form.parameters

import pl.ixdavia.android.lokalnie.form.step.parameters.presentation.OfferProductDetailsActivity

/**
 * The activity component implements this to fill an OfferProductDetailsActivity.
 */
interface OfferProductDetailsActivityInjector {
    fun injectOfferProductDetailsActivity(offerProductDetailsActivity: OfferProductDetailsActivity?)
}
