/*
 * Callback that takes a URL and navigates straight to SmartDetailsWebViewDestination carrying it,
 * passing false as the second navigate argument.
 */
package pl.ixdavia.android.lokalnie.more.presentation

import app.navigation.NavigationDestination

class UrlNavigationHandler(private val fragment: MoreFragment) : Function1<String, Unit> {

    override fun invoke(url: String) {
        fragment.navigator.navigate(
            NavigationDestination.SmartDetailsWebViewDestination(
                url = url,
            ),
            false,
        )
    }
}
