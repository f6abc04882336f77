/*
 * No-argument callback that has the fragment's navigator go to StoriesDestination, passing false
 * as the second argument.
 */
package pl.ixdavia.android.lokalnie.more.presentation

import app.navigation.NavigationDestination

class MoreHomeAction(private val fragment: MoreFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.navigator.navigate(
            NavigationDestination.StoriesDestination(),
            false,
        )
    }
}
