/*
 * No-argument callback that wraps action_more_to_licenses in ActionOnlyNavDirections and passes it
 * to removeIfPresent on the fragment's NavController. findNavController throws if the fragment is
 * outside a NavHost.
 */
package pl.ixdavia.android.lokalnie.more.presentation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import pl.ixdavia.android.lokalnie.uimore.R
import app.routing.removeIfPresent

class MoreNavigationAction(private val fragment: MoreFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.findNavController().removeIfPresent(ActionOnlyNavDirections(R.id.action_more_to_licenses))
    }
}
