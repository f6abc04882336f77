/*
 * Opens the deep link of a stories effect in the default web view destination through the
 * fragment's navigator.
 */
package stories2

import app.navigation.NavigationDestination
import pl.ixdavia.android.lokalnie.stories.presentation.StoriesFragment
import stories2.state.StoriesEffect

class NavigateToStoryAction(
    private val fragment: StoriesFragment,
    private val event: StoriesEffect,
) : () -> Unit {
    override fun invoke() {
        // The event must be an OpenDeeplink effect; any other effect makes the cast throw
        // ClassCastException.
        fragment.navigator.navigate(
            NavigationDestination.DefaultWebViewDestination(
                (event as StoriesEffect.OpenDeeplink).deeplink
            ),
            false
        )
    }
}
