/*
 * Runs one of three click actions chosen by the constructor tag: finishing the current form step,
 * navigating from the listing, or navigating up from the categories screen.
 */
package app.form.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.common.listingDirections
import app.navigation.navigateSafely
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.categories.presentation.CategoriesFragment
import pl.ixdavia.android.lokalnie.form.step.presentation.StepActivity
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment

class NavigationClickListener(
    private val target: Any,
    private val tag: Int
) :
    View.OnClickListener {

    override fun onClick(v: View?) {

        when (tag) {
            0 -> with(target as StepActivity) {
                val stepViewModel = viewModel
                // tryToFinishStep is suspending, so it is launched in the view model's scope
                // rather than awaited in onClick. That scope survives configuration changes and is
                // cancelled when the view model is cleared.
                stepViewModel.viewModelScope.launch { stepViewModel.tryToFinishStep() }
            }
            1 -> with(target as ListingFragment) { findNavController().navigateSafely(listingDirections()) }
            else -> with(target as CategoriesFragment) { findNavController().navigateUp() }
        }
    }
}
