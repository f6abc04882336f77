package pl.ixdavia.android.lokalnie.more.presentation

import app.more.SendEventAction
import app.navigation.NavigationDestination

class MoreLinkHandler(private val fragment: MoreFragment) : Function1<String, Unit> {

    // Contact page links open in a browser tab, all other links go through deep-link navigation
    override fun invoke(url: String) {
        with(fragment) {
            // This is a prefix match, so relative contact paths match but absolute URLs with a
            // scheme never do.
            if (url.startsWith("/pomoc/kontakt"))
                // With no attached context, the contact link is dropped and no deep-link fallback
                // is tried.
                context?.run { customTabsLauncher.launchUrl(this, url) }
            else
                navigator.navigate(
                    NavigationDestination.OpenDeepLinkDestination(
                        url = url,
                        fallback = SendEventAction(fragment, url),
                    ),
                    false,
                )
        }
    }
}
