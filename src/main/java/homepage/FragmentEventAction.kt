/*
 * When invoked, opens the default web view screen for the stored event name through the fragment's
 * navigator.
 */
package homepage

import app.navigation.NavigationDestination
import pl.ixdavia.android.lokalnie.homepage.presentation.HomepageFragment

class FragmentEventAction(val fragment: HomepageFragment, val eventName: String) : Function0<Unit> {
    override fun invoke() {
        fragment.navigator.navigate(NavigationDestination.DefaultWebViewDestination(eventName), false)
    }
}
