package app.more

import app.navigation.DefaultWebViewDestination
import pl.ixdavia.android.lokalnie.more.presentation.MoreFragment

internal class SendEventAction(
    private val fragment: MoreFragment,
    private val eventName: String
) : () -> Unit {

    /**
     * The event name is used as the web view URL, and navigation stays inside the app.
     */
    override fun invoke(): Unit = fragment.navigator.navigate(
        destination = DefaultWebViewDestination(
            url = eventName
        ),
        isExternal = false
    )

}
