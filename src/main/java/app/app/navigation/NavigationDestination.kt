package app.navigation

import pl.ixdavia.android.lokalnie.navigation.model.CategoryNavigationArg
import pl.ixdavia.android.lokalnie.navigation.model.LanralixNavigationArg
import pl.ixdavia.android.lokalnie.navigation.model.PickupPointMapArguments

sealed class NavigationDestination {
    data class Listing(
        val categoryArg: CategoryNavigationArg,
        val withSetMainGraph: Boolean
    ) : NavigationDestination()
    data class SellerListing(val sellerLogin: String) : NavigationDestination()

    // Destinations that carry no arguments.
    object PlainDestination : NavigationDestination()
    object SimpleDestination : NavigationDestination()
    object EmptyDestination : NavigationDestination()

    sealed class SellEntryDestination : NavigationDestination() {
        abstract val entrySourceTag: String
        /**
         * This is null only for New; Edit and SellSimilar always carry an id.
         */
        abstract val sourceId: String?

        data class New(
            override val entrySourceTag: String,
            override val sourceId: String? = null
        ) : SellEntryDestination()

        data class Edit private constructor(
            override val entrySourceTag: String,
            override val sourceId: String
        ) : SellEntryDestination() {
            // Callers pass only the id; the private primary constructor pins the tag to
            // "offer_edit", so an Edit can't carry another entry source.
            constructor(sourceId: String) : this("offer_edit", sourceId)
        }

        data class SellSimilar private constructor(
            override val entrySourceTag: String,
            override val sourceId: String
        ) : SellEntryDestination() {
            /**
             * The tag is always "sell_similar", set the same way as for Edit.
             */
            constructor(sourceId: String) : this("sell_similar", sourceId)
        }
    }

    data class Buy(val url: String) : NavigationDestination()
    data class ShowOrders(val url: String) : NavigationDestination()
    data class DefaultWebView(val url: String) : NavigationDestination()
    data class ShowOffer(val slug: String, val entryPoint: String) : NavigationDestination()
    data class Chat(val url: String, val withSetMainGraph: Boolean) : NavigationDestination()
    /**
     * The lambda is part of equals and hashCode, so two instances with the same url but different
     * lambdas are unequal.
     */
    data class OpenDeepLinkWithFallback(val url: String, val fallback: () -> Unit) : NavigationDestination()
    /**
     * startingPhotoIndex isn't checked against photosUrls here.
     */
    data class Gallery(
        val photosUrls: List<String>,
        val startingPhotoIndex: Int
    ) : NavigationDestination()

    data class PickupPointMap(val arguments: PickupPointMapArguments) : NavigationDestination()
    data class SmartDetailsWebView(val url: String) : NavigationDestination()
    data class Lanralix(val openedFrom: LanralixNavigationArg = LanralixNavigationArg.Alternate) : NavigationDestination()
    object BareDestination : NavigationDestination()
    data class Stories(val storyTag: String = "app_update", val unreadOnly: Boolean = false) : NavigationDestination()
    data class GDPRWebView(val url: String) : NavigationDestination()
    object FixedDestination : NavigationDestination()
}
