/*
 * Defines a closed set of navigation targets as a sealed hierarchy, so a `when` over a destination
 * can be exhaustive without an else branch. Each variant carries only the data its target needs,
 * such as a URL, an offer slug with entry point, or a photo list with start index. Argument-free
 * targets are singleton objects matched by identity, while data-class variants compare by their
 * fields. Sell entries form a nested sealed level that shares an entry tag and an optional id.
 */
package app.navigation

import pl.ixdavia.android.lokalnie.navigation.model.CategoryNavigationArg
import pl.ixdavia.android.lokalnie.navigation.model.LanralixNavigationArg
import pl.ixdavia.android.lokalnie.navigation.model.PickupPointMapArguments

sealed class NavigationDestination {
    data class ListingDestination(
        val categoryArg: CategoryNavigationArg,
        val withSetMainGraph: Boolean
    ) : NavigationDestination()
    data class SellerListingDestination(val sellerLogin: String) : NavigationDestination()

    // Destinations that carry no arguments.
    object PlainDestination : NavigationDestination()
    object SingletonDestination : NavigationDestination()
    object Other : NavigationDestination()

    /**
     * The nested sealed level lets a handler match every sell entry in one branch and read the tag
     * and id without knowing the subtype.
     */
    sealed class SellEntryDestination : NavigationDestination() {
        /**
         * For edit and sell-similar this tag is fixed by their public constructors; only a new
         * entry takes it from the caller.
         */
        abstract val entrySourceTag: String
        /**
         * This is null only for a new offer; edit and sell-similar always carry an id.
         */
        abstract val sourceId: String?

        data class NewSellEntryDestination(
            override val entrySourceTag: String,
            override val sourceId: String? = null
        ) : SellEntryDestination()

        data class EditSellEntryDestination private constructor(
            override val entrySourceTag: String,
            override val sourceId: String
        ) : SellEntryDestination() {
            // Callers pass only the id; the private primary constructor pins the tag to
            // "offer_edit", so an edit can't carry another entry source.
            constructor(sourceId: String) : this("offer_edit", sourceId)
        }

        data class SellSimilarEntryDestination private constructor(
            override val entrySourceTag: String,
            override val sourceId: String
        ) : SellEntryDestination() {
            /**
             * The tag is always "sell_similar", set the same way as for an edit.
             */
            constructor(sourceId: String) : this("sell_similar", sourceId)
        }
    }

    data class BuyDestination(val url: String) : NavigationDestination()
    data class ShowOrdersDestination(val url: String) : NavigationDestination()
    data class DefaultWebViewDestination(val url: String) : NavigationDestination()
    data class ShowOfferDestination(val slug: String, val entryPoint: String) : NavigationDestination()
    data class ChatDestination(val url: String, val withSetMainGraph: Boolean) : NavigationDestination()
    /**
     * Because `fallback` is a lambda, data-class equality compares lambda identity, so two
     * instances with the same url but separately created fallbacks are not equal.
     */
    data class OpenDeepLinkDestination(val url: String, val fallback: () -> Unit) : NavigationDestination()
    data class PhotoPreviewDestination(
        val photosUrls: List<String>,
        val startingPhotoIndex: Int
    ) : NavigationDestination()

    data class PickupPointMapDestination(val arguments: PickupPointMapArguments) : NavigationDestination()
    data class SmartDetailsWebViewDestination(val url: String) : NavigationDestination()
    /**
     * Omitting openedFrom yields Alternate, so LanralixDestination() equals
     * LanralixDestination(LanralixNavigationArg.Alternate).
     */
    data class LanralixDestination(val openedFrom: LanralixNavigationArg = LanralixNavigationArg.Alternate) : NavigationDestination()
    object Exit : NavigationDestination()
    /**
     * With defaults, StoriesDestination() equals StoriesDestination("app_update", false).
     */
    data class StoriesDestination(val storyTag: String = "app_update", val unreadOnly: Boolean = false) : NavigationDestination()
    data class GDPRWebView(val url: String) : NavigationDestination()
    object FixedDestination : NavigationDestination()
}
