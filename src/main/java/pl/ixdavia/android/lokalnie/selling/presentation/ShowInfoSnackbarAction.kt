/*
 * Wraps the toArchive resource id in a NavigationAction and hands it to navigateSafely on the
 * fragment's nav controller rather than calling navigate directly.
 */
package pl.ixdavia.android.lokalnie.selling.presentation

import actions.NavigationAction
import navhost.findNavController
import pl.ixdavia.android.lokalnie.R
import routing.navigateSafely

// Navigates along the archive action.
class ShowInfoSnackbarAction(
    private val fragment: SellingFragment
) : Function0<Unit> {
    override fun invoke() {
        val itemId = R.id.toArchive
        fragment.findNavController().navigateSafely(NavigationAction(itemId))
    }
}
