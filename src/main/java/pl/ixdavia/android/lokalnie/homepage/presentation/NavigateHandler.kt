/*
 * Navigates from the fragment's nav controller to a ToSearchNavigation, calling a routing helper
 * imported under the name navigateSafely.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.navigation.fragment.findNavController
import homepage.ToSearchNavigation
import app.routing.removeIfPresent as navigateSafely

class NavigateHandler(
    private val fragment: HomepageFragment,
) : Function0<Unit> {

    override fun invoke() {
        fragment.findNavController().navigateSafely(ToSearchNavigation())
    }
}
