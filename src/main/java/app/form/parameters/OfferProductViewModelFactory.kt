/*
 * Builds the details screen's view model from the OfferProduct in the intent extra that
 * OfferProductContract writes, and hands construction to the activity's own factory.
 */
package app.form.parameters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import offer.parameters.OfferProduct
import pl.ixdavia.android.lokalnie.form.step.parameters.presentation.OfferProductDetailsActivity

class OfferProductViewModelFactory(
    private val activity: OfferProductDetailsActivity
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val offerProductArg = activity.intent.extras?.getParcelable<OfferProduct>(
            "extra_offer_product"
        )

        // Throws IllegalArgumentException when the activity was started without that extra.
        requireNotNull(offerProductArg) { "Offer product arg cannot be null" }

        return activity.viewModelFactory.create(offerProductArg) as T
    }
}
