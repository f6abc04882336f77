/*
 * The URL stays null until it is fetched or if fetching fails, and the menu items start hidden.
 */
package alloffers.toolbar

data class AllOffersToolbarActionsViewState(
    val sellerListingUrl: String? = null,
    val toolbarMenuItemsVisibility: Boolean = false
)
