/*
 * Picks one of four click actions by the constructor tag and casts the untyped target to the
 * screen that tag expects. The actions are dispatching PreviousStepAction in a form step,
 * navigating to listingDirections() from the listing, finishing the gallery, or calling r() on the
 * delivery options filter.
 */
package app.form.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.common.listingDirections
import app.navigation.navigateSafely
import pl.ixdavia.android.lokalnie.core.gallery.presentation.GalleryActivity
import pl.ixdavia.android.lokalnie.form.step.presentation.StepActivity
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import pl.ixdavia.android.lokalnie.pickuppoint.deliveryoption.FilterDeliveryOptionsFragment

class MultiScreenClickListener(
    private val target: Any,
    private val tag: Int
) :
    View.OnClickListener {

    override fun onClick(v: View?) {

        // Tags outside 0..2 all reach the last branch. A wrong target type surfaces as
        // ClassCastException only when the view is clicked, not when the listener is built.
        when (tag) {
            0 -> with(target as StepActivity) { viewModel.dispatch(viewModel.viewModelScope, PreviousStepAction) }
            1 -> with(target as ListingFragment) { findNavController().navigateSafely(listingDirections()) }
            2 -> with(target as GalleryActivity) { finish() }
            else -> with(target as FilterDeliveryOptionsFragment) { r() }
        }
    }
}
