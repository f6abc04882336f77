/*
 * Turns one HomepageViewState into the flat item list that the homepage adapter shows, then syncs
 * the pull-to-refresh indicator and the error placeholder. Sections are built in a fixed order and
 * joined with plus: header, categories, banners, carousels, the listing tabs, then the offers of
 * the chosen tab. A section that is still loading and has no data yet gets placeholder items
 * instead of real ones. The selected tab is updated only after the adapter commits the new list.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import android.view.View
import banners.ui.BannerItem
import banners.ui.toBannerItem
import carousels.CarouselItem
import app.cart.IncompleteCartBoxItem
import app.homepage.categories.CategoriesUiEvent
import app.core.error.AppError
import app.core.error.ErrorActionViews
import listing.data.ListingAdvertData
import listing.data.ListingItemData
import app.listing.items.ListItem
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageItem
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageViewState

class HomepageStateRenderer(private val fragment: HomepageFragment) : (HomepageViewState) -> Unit {
    
    override fun invoke(homepageViewState: HomepageViewState) {
        val adapter = fragment.homepageAdapter
        val headerState = homepageViewState.headerViewState
        // The occasional greeting wins over the hourly one; if both are null, the header gets a
        // null greeting.
        val greeting = headerState.occasionalGreeting ?: headerState.hourlyGreeting
        val headerContentItem = HomepageItem.HeaderItem(headerState.firstName, greeting, headerState.smartBadge)
        val incompleteCart = headerState.incompleteCart
        // listOfNotNull drops the cart box when there is no incomplete cart, so the header section
        // has two or three items and always ends with EmptyItem.
        val headerItems = listOfNotNull(
            headerContentItem,
            incompleteCart?.let { IncompleteCartBoxItem(it) },
            HomepageItem.EmptyItem
        )
        
        val categoriesViewState = homepageViewState.categoriesViewState
        // Placeholders appear only on a first load: six OnRetry entries fill the carousel while
        // progress is true and no categories exist yet. Loaded categories stay visible during a
        // refresh, and with no progress and no categories an empty carousel item is still added.
        val categoriesItems = if (categoriesViewState.progress && categoriesViewState.categories.isEmpty()) {
            val categories = ArrayList<CategoriesUiEvent>(6)
            for (i in 0 until 6) {
                categories.add(CategoriesUiEvent.OnRetry)
            }
            listOf(HomepageItem.CategoriesCarouselItem(categories))
        } else {
            val categoryClicks = ArrayList<CategoriesUiEvent>(categoriesViewState.categories.size)
            for (category in categoriesViewState.categories) {
                categoryClicks.add(CategoriesUiEvent.Item(category))
            }
            listOf(HomepageItem.CategoriesCarouselItem(categoryClicks))
        }
        val headerAndCategories = headerItems + categoriesItems
        
        val tordeLixViewState = homepageViewState.tordeLixViewState
        // Same rule as categories: a single EmptyItem banner stands in while the first load runs,
        // otherwise each tordeLix entry maps through toBannerItem.
        val bannersItems = if (tordeLixViewState.progress && tordeLixViewState.tordeLix.isEmpty()) {
            listOf(BannerItem.EmptyItem)
        } else {
            ArrayList<BannerItem>(tordeLixViewState.tordeLix.size).apply {
                for (bannerItem in tordeLixViewState.tordeLix) {
                    add(toBannerItem(bannerItem))
                }
            }
        }
        val headerAndCategoriesAndBanners = headerAndCategories + bannersItems
        
        val carouselsViewState = homepageViewState.carouselsViewState
        // A single LoadingItem replaces all carousels only while loading with none loaded yet.
        val carouselsItems = if (carouselsViewState.progress && carouselsViewState.carousels.isEmpty()) {
            listOf(CarouselItem.LoadingItem)
        } else {
            ArrayList<CarouselItem>(carouselsViewState.carousels.size).apply {
                for (carouselItem in carouselsViewState.carousels) {
                    val offersItems = ArrayList<ListItem>()
                    for (listingItemData in carouselItem.items) {
                        val id = listingItemData.id
                        // Each entry is matched as Any so that both data types can be checked.
                        // Offers get a null third argument, and any other type throws, which
                        // aborts the whole render before submitList.
                        val listItem = when (val entry: Any = listingItemData) {
                            is ListingItemData -> ListItem.OfferItem(id, entry, null)
                            is ListingAdvertData -> ListItem.AdvertItem(id, entry)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        offersItems.add(listItem)
                    }
                    // One carousel item is added per carousel, even when its offer list is empty.
                    add(CarouselItem.CarouselOffersItem(carouselItem.title, carouselItem.subtitle, carouselItem.imageUrl, carouselItem.moreUrl, offersItems))
                }
            }
        }
        val headerAndCategoriesAndBannersAndCarousels = headerAndCategoriesAndBanners + carouselsItems
        
        val listingViewState = homepageViewState.homepageListingViewState
        val selectedTab = listingViewState.selectedTab
        // Fallback resource id used when the listing state has no regional icon.
        val regionalIconRes = listingViewState.regionalIconRes ?: 2131230889
        val tabsAndPlaceholder = listOf(HomepageItem.PlaceholderItem)
        val tabsWithPlaceholder = tabsAndPlaceholder + HomepageItem.ListingGroupTabsItem(selectedTab, regionalIconRes)
        // Only LOCATION_ALL reads locationAllOffersState; every other tab value shows the near-me
        // offers.
        val listingItems = if (selectedTab == HomepageItem.ListingGroupTabsItem.Tabs.LOCATION_ALL) {
            listingViewState.buildListingItems(listingViewState.locationAllOffersState)
        } else {
            listingViewState.buildListingItems(listingViewState.nearMeOffersState)
        }
        val tabsAndOffers = tabsWithPlaceholder + listingItems
        val allItemsCombined = headerAndCategoriesAndBannersAndCarousels + tabsAndOffers
        
        // Rendering errors of the tab switch are swallowed and do not propagate out of the commit.
        adapter.submitList(allItemsCombined) { runCatching { fragment.updateSelectedTab(homepageViewState) } }
        fragment.binding.swipeRefreshLayout.isRefreshing = homepageViewState.pullToRefresh
        
        // Only category and tordeLix errors switch the screen to the placeholder; carousel and
        // listing errors do not. A category error takes precedence because it comes first.
        val errors = listOfNotNull(categoriesViewState.error, tordeLixViewState.error)
        val firstError = errors.firstOrNull()
        // The list and the placeholder are always shown one at a time, never both.
        fragment.binding.recyclerView.visibility = if (firstError != null) View.GONE else View.VISIBLE
        fragment.binding.placeholderContainer.visibility = if (firstError != null) View.VISIBLE else View.GONE
        
        if (firstError != null) {
            val layoutInflater = fragment.layoutInflater
            val root = fragment.binding.root
            val placeholderError = fragment.binding.placeholderContainer
            // No network gets an action button and any other error a close button; both call
            // refresh(false) when pressed.
            if (firstError is AppError.NoNetworkError) {
                ErrorActionViews.bindActionButton(layoutInflater, root, placeholderError) { fragment.homepageViewModel.refresh(false) }
            } else {
                ErrorActionViews.bindCloseButton(layoutInflater, root, placeholderError) { fragment.homepageViewModel.refresh(false) }
            }
        }
    }
}
