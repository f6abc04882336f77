/*
 * Builds a NavigationAction from the toConfirmationsList resource id and follows it with
 * navigateSafely on the nav controller found from the fragment.
 */
package pl.ixdavia.android.lokalnie.selling.presentation

import actions.NavigationAction
import navhost.findNavController
import pl.ixdavia.android.lokalnie.R
import routing.navigateSafely

// Navigates along the confirmations-list action.
class ShowSnackbarAction(
    private val fragment: SellingFragment
) : Function0<Unit> {
    override fun invoke() {
        val itemId = R.id.toConfirmationsList
        fragment.findNavController().navigateSafely(NavigationAction(itemId))
    }
}
