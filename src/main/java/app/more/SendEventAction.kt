/*
 * Navigates to a default web view whose url is the given eventName, passing false as the
 * navigator's second argument.
 */
package app.more

import app.navigation.NavigationDestination.DefaultWebViewDestination
import pl.ixdavia.android.lokalnie.more.presentation.MoreFragment

internal class SendEventAction(
    private val fragment: MoreFragment,
    private val eventName: String
) : () -> Unit {

    override fun invoke(): Unit = fragment.navigator.navigate(
        DefaultWebViewDestination(
            url = eventName
        ),
        false
    )

}
