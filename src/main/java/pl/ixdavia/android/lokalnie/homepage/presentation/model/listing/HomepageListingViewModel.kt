/*
 * Drives the homepage listing: a general listing and a location-based listing are loaded at start
 * and merged into state page by page, while the regional icon and following-status changes update
 * or reload them. Selecting a tab saves the outgoing tab's state, switches the tab and emits a
 * LoadTabListing event, which the init collector routes to showTab. Clicking the near-me position
 * goes through an effect rather than selectTab, and loadNearMeTab fetches that tab's listing only
 * while it is still empty.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation.model.listing

import android.os.Parcelable
import androidx.appcompat.widget.z_2
import androidx.lifecycle.viewModelScope
import fm.TrackChatAnalyticsEventUseCase
import fo.LiveEvent
import fw.ListingPage
import fw.PageInfo
import ho.BaseViewModel
import ho.paginate
import hv.GetHomepageListingByLocationUseCase
import hv.GetHomepageListingUseCase
import hv.RegionalIconUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import m2.Resource
import pl.ixdavia.android.lokalnie.homepage.presentation.RegionalIconMapper
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageItem
import pv.HomepageListingEffect
import rv.HomepageListingState
import uz.MobileServicesLocationProvider
import aw.FollowingStatusChangesUseCase
import zv.HomepageEvent

class HomepageListingViewModel(
    val getHomepageListingUseCase: GetHomepageListingUseCase,
    val getHomepageListingByLocationUseCase: GetHomepageListingByLocationUseCase,
    val regionalIconUseCase: RegionalIconUseCase,
    val regionalIconMapper: RegionalIconMapper,
    val mobileServicesLocationProvider: MobileServicesLocationProvider,
    val followingStatusChangesUseCase: FollowingStatusChangesUseCase,
    val trackHomepageAnalyticsEventUseCase: TrackChatAnalyticsEventUseCase,
) : BaseViewModel<HomepageListingState, HomepageListingEffect>(
    HomepageListingState()
) {
    /**
     * Set by the view to hand back its current state; selectTab stores the result under the tab
     * being left, or stores null when this is unset.
     */
    var savedStateSupplier: (() -> Parcelable?)? = null

    val effectChannel = LiveEvent<Unit>()

    val listingRequests = z_2(24)
    val locationRequests = z_2(24)
    /**
     * Has no replay, so only collectors active when an event is emitted see it; the init collector
     * is the one that reacts to LoadTabListing.
     */
    val eventFlow: MutableSharedFlow<HomepageEvent> = MutableSharedFlow()

    init {
        viewModelScope.launch { loadListing(null) }
        // The location listing starts with useCurrentLocation false; refresh and loadNearMeTab
        // pass true.
        viewModelScope.launch { loadListingByLocation(null, false) }
        viewModelScope.launch {
            regionalIconUseCase.regionalIcon().collectAndSetState { regionalIcon ->
                copy(regionalIcon = regionalIconMapper.map(regionalIcon))
            }
        }
        viewModelScope.launch {
            // Each following-status change reloads the general listing with a null page and leaves
            // the location listing as it is.
            followingStatusChangesUseCase.changes().collect { loadListing(null) }
        }
        viewModelScope.launch {
            eventFlow.collect { event ->
                if (event is HomepageEvent.LoadTabListing) {
                    showTab(event.tab)
                }
            }
        }
    }

    fun loadNearMeTab() {
        regionalIconUseCase.refreshSignal.post(Unit)
        selectTab(HomepageItem.ListingGroupTabsItem.Tabs.LOCATION_NEAR_ME.ordinal)
        viewModelScope.withState {
            // Skips the fetch when the location listing already has items, so returning to the tab
            // keeps the pages already loaded.
            if (it.locationListing.items.isEmpty()) {
                viewModelScope.launch { loadListingByLocation(null, true) }
            }
        }
    }

    fun refresh() {
        regionalIconUseCase.refreshSignal.post(Unit)
        viewModelScope.launch { loadListing(null) }
        viewModelScope.launch { loadListingByLocation(null, true) }
    }

    fun onTabClicked(position: Int) {
        // The near-me position only raises ShowNearMe and does not change the selected tab here.
        if (position == HomepageItem.ListingGroupTabsItem.Tabs.LOCATION_NEAR_ME.ordinal) {
            viewModelScope.launchSetEffect { HomepageListingEffect.ShowNearMe }
        } else {
            selectTab(position)
        }
    }

    fun selectTab(position: Int) {
        viewModelScope.launchSetState {
            val savedState = savedStateSupplier?.invoke()
            savedStates[this.tab] = savedState

            // position must be a valid Tabs ordinal, or values()[position] throws.
            val tab = HomepageItem.ListingGroupTabsItem.Tabs.values()[position]
            viewModelScope.launch { eventFlow.emit(HomepageEvent.LoadTabListing(tab)) }
            copy(tab = tab, savedStates = savedStates)
        }
    }

    private suspend fun loadListing(page: PageInfo?) {
        paginate(getHomepageListingUseCase(GetHomepageListingUseCase.Params(page)), listingRequests)
            .collectAndSetState { result -> copy(listing = mergeListing(listing, result)) }
    }

    private suspend fun loadListingByLocation(page: PageInfo?, useCurrentLocation: Boolean) {
        paginate(
            getHomepageListingByLocationUseCase(
                GetHomepageListingByLocationUseCase.Params(useCurrentLocation, page)
            ),
            locationRequests
        ).collectAndSetState { result -> copy(locationListing = mergeListing(locationListing, result)) }
    }

    // A loaded first page replaces the items; a next page or an error appends to them.
    private fun mergeListing(
        current: HomepageListingState.ListingData,
        result: Resource<ListingPage>
    ): HomepageListingState.ListingData {
        // Example: with 20 items held, a Success whose pageInfo has isNextPage false yields only
        // its own items; with isNextPage true and 20 new items the result is 40; an Error keeps
        // the 20 and adds any items dataOrNull returns.
        val replaceItems = when (result) {
            is Resource.Success -> !result.value.pageInfo.isNextPage
            is Resource.Error -> false
        }
        val items = if (replaceItems) {
            result.dataOrNull()?.items ?: emptyList()
        } else {
            current.items + (result.dataOrNull()?.items ?: emptyList())
        }
        // pageInfo and loadState come from the latest result, so a result without data clears
        // pageInfo.
        return current.copy(
            items = items,
            pageInfo = result.dataOrNull()?.pageInfo,
            loadState = result.state().loadState
        )
    }

    private fun showTab(tab: HomepageItem.ListingGroupTabsItem.Tabs) {
        viewModelScope.launch {
            // Only the LOCATION_ALL tab posts to effectChannel.
            if (tab == HomepageItem.ListingGroupTabsItem.Tabs.LOCATION_ALL) {
                effectChannel.post(Unit)
            }
        }
    }

    companion object
}
