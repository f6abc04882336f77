/*
 * Maps each navigation action raised on the homepage to a screen change or to a view model call on
 * the fragment. URL, offer, buy and smart-details actions go through the fragment's navigator with
 * false as the second argument. Category actions register a result listener and then open the
 * categories deep link through the NavController. Permission and location actions use the
 * fragment's launchers, and follow actions update the following-offer view model. Each UrlAction
 * or OfferAction branch repeats the matching UrlAction or OfferEvent branch.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import android.net.Uri
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.navigation.NavigationDestination
import navigation.CategoryAction
import navigation.NavigationAction
import navigation.OfferAction
import navigation.OfferEvent
import navigation.UrlAction
import navigation.WebAction
import homepage.CategoryResultListener
import homepage.FragmentEventAction

class NavigationEventHandler(private val fragment: HomepageFragment) : (NavigationAction) -> Unit {
    
    override fun invoke(action: NavigationAction) {
        when (action) {
            is UrlAction.OpenUrl -> {
                val destination = NavigationDestination.OpenDeepLinkDestination(
                    action.url,
                    FragmentEventAction(fragment, action.url)
                )
                fragment.navigator.navigate(destination, false)
            }
            // The listener is registered before navigating, under the same key that the URI passes
            // as result_request_key, so the result of the categories screen reaches
            // CategoryResultListener. Registering again replaces the earlier listener for that
            // key.
            CategoryAction.NoAction -> {
                fragment.setFragmentResultListener("category_result_request_key", CategoryResultListener(fragment))
                val navController = fragment.findNavController()
                // With no category chosen, only the result key and the entry point "home" are
                // sent.
                val uri = Uri.parse("alokalnie://categories/args?result_request_key=category_result_request_key&entry_point=" + "home")
                // A request with a null action and a null mime type is matched by URI alone, and
                // the NavOptions are defaults.
                navController.navigate(NavDeepLinkRequest(uri, null, null), NavOptions.Builder().build())
            }
            is CategoryAction.NavigateToCategory -> {
                fragment.setFragmentResultListener("category_result_request_key", CategoryResultListener(fragment))
                val navController = fragment.findNavController()
                val category = action.category
                val id = category.id
                val name = category.name
                // Id and name are percent-encoded before being added to the query.
                val uri = Uri.parse("alokalnie://categories/args?result_request_key=category_result_request_key&category_id=" + Uri.encode(id.toString()) + "&category_name=" + Uri.encode(name.toString()) + "&entry_point=" + "home")
                navController.navigate(NavDeepLinkRequest(uri, null, null), NavOptions.Builder().build())
            }
            OfferEvent.RequestPermission -> {
                // Requests the location permission through the fragment's permission handler.
                fragment.permissionHandler.requestPermissions()
            }
            is OfferEvent.ResolveLocationNotEnabled -> {
                // The action's IntentSender is wrapped in a request so that the fragment's
                // launcher can start it and receive its result.
                fragment.locationPermissionLauncher.launch(IntentSenderRequest.Builder(action.intentSender).build())
            }
            is OfferEvent.ShowOffer -> {
                // Only the raw value of the entry point travels with the slug to the offer screen.
                val value = action.entryPoint.value
                fragment.navigator.navigate(NavigationDestination.ShowOfferDestination(action.slug, value), false)
            }
            is OfferEvent.FollowOffer -> {
                val viewModelDelegate = fragment.followingOfferViewModel
                // The offer state and the entry point are handed to the following-offer view
                // model, which holds the follow state.
                viewModelDelegate.setFollowingOffer(action.offerState, action.entryPoint)
            }
            is WebAction.OpenBuyProcess -> {
                fragment.navigator.navigate(NavigationDestination.BuyDestination(action.url), false)
            }
            is WebAction.OpenSmartDetailsWebView -> {
                fragment.navigator.navigate(NavigationDestination.SmartDetailsWebViewDestination(action.url), false)
            }
            is OfferAction.FollowOffer -> {
                val viewModelDelegate2 = fragment.followingOfferViewModel
                viewModelDelegate2.setFollowingOffer(action.offerState, action.entryPoint)
            }
            is OfferAction.ShowOffer -> {
                val value2 = action.entryPoint.value
                fragment.navigator.navigate(NavigationDestination.ShowOfferDestination(action.slug, value2), false)
            }
            is OfferAction.OpenUrl -> {
                val destination2 = NavigationDestination.OpenDeepLinkDestination(
                    action.url,
                    FragmentEventAction(fragment, action.url)
                )
                fragment.navigator.navigate(destination2, false)
            }
        }
    }
}
