/*
 * Keeps the homepage listing state for two offer tabs, an all-locations list and a near-me list,
 * and loads pages of each through a separate use case. Each load is wrapped with its own progress
 * counter, and the init block collects that counter's flow into the matching tab's progress field.
 * Every load result goes through reduceListingState, which replaces the items on a first page and
 * appends them to the loaded items on a follow-up page. Following-status changes are driven by
 * refreshEvents and become state updates, and refresh reloads both tabs from their first page.
 */
package homepage4

import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import app.core.result.Result
import app.following.StatusChangesUseCase
import app.homepage.domain.GetHomepageListingByLocationUseCase
import app.homepage.domain.GetHomepageListingUseCase
import app.homepage.domain.GetRegionalIconUseCase
import app.homepage.domain.TrackHomepageEventUseCase
import homepage.CityIcons
import brironor.ProgressCounter
import brironor.ReduxViewModel
import app.core.flow.withProgress
import app.core.error.AppError
import app.core.flow.asFlow
import app.core.flow.invoke
import listing.data.ListingItemsData
import listing.data.PageInfo
import location3.GoogleMobileLocationProvider
import location.LocationGateway
import navigation.OfferEvent
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageItem
import pl.ixdavia.lokalnie.tracker.analytics.offer.OfferEntryPoint
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ListingViewModel(
    private val listingRepository: GetHomepageListingUseCase,
    private val filtersRepository: GetHomepageListingByLocationUseCase,
    internal val analytics: GetRegionalIconUseCase,
    private val listingMapper: CityIcons,
    locationProvider: GoogleMobileLocationProvider,
    private val offerListing: StatusChangesUseCase,
    internal val sortingOptions: TrackHomepageEventUseCase
) : ReduxViewModel<HomepageListingViewState, OfferEvent>(
    initialState = HomepageListingViewState()
) {
    /**
     * Being lateinit, this must be assigned before anything reads it, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scrollStateProvider: () -> Parcelable?
    private val locationRepository: LocationGateway = locationProvider
    /**
     * Counts loads of the all-locations tab only, through withProgress in loadListingItems.
     */
    private val loadingState = ProgressCounter()
    /**
     * Counts loads of the near-me tab, through withProgress in loadListingForLocation, and drives
     * that tab's progress field.
     */
    private val errorState = ProgressCounter()
    /**
     * Passed as the params of the following-status use case, so values emitted here are its input.
     */
    internal val refreshEvents = MutableSharedFlow<app.tracking.following.FollowingOfferState>()

    init {
        viewModelScope.launch {
            loadingState.progressFlow().collectAndSetState { progress ->
                copy(locationAllOffersState = locationAllOffersState.copy(progress = progress))
            }
        }
        viewModelScope.launch {
            errorState.progressFlow().collectAndSetState { progress ->
                copy(nearMeOffersState = nearMeOffersState.copy(progress = progress))
            }
        }
        viewModelScope.launch {
            // Failures and null values never reach the reducer, because the collector drops them.
            offerListing.asFlow(StatusChangesUseCase.Params(refreshEvents))
                .collect(NotNullMappingCollector { resourceSets ->
                    launchSetState(viewModelScope, FollowingOffersReducer(resourceSets))
                })
        }
        // Only the all-locations first page loads on creation; the near-me list is not loaded
        // here.
        viewModelScope.launch { loadListingItems() }
        viewModelScope.launch(block = TrackOpenHomeCoroutine(this))
    }

    /**
     * A null pageInfo asks for the first page, which replaces the current items instead of
     * appending to them.
     */
    internal suspend fun loadListingItems(pageInfo: PageInfo? = null) {
        listingRepository(GetHomepageListingUseCase.Params(pageInfo))
            .withProgress(loadingState)
            .collectAndSetState { either ->
                copy(
                    locationAllOffersState = locationAllOffersState.reduceListingState(either)
                )
            }
    }

    internal suspend fun loadListingForLocation(pageInfo: PageInfo? = null, refresh: Boolean = false) {
        filtersRepository(GetHomepageListingByLocationUseCase.Params(refresh, pageInfo))
            .withProgress(errorState)
            .collectAndSetState { either ->
                copy(
                    nearMeOffersState = nearMeOffersState.reduceListingState(either).copy(
                        // An empty first page near the user is shown as its own error state
                        basicError = when (pageInfo) {
                            // The empty-list check applies only to a first-page load; follow-up
                            // pages keep the previous error.
                            null -> when (either) {
                                is Result.Right -> when (either.value.items.isEmpty()) {
                                    // For example, a first page that succeeds with zero items sets
                                    // NoNearbyOffersError even though the reduced state left no
                                    // error.
                                    true -> NoNearbyOffersError
                                    else -> nearMeOffersState.basicError
                                }
                                is Result.Failure -> nearMeOffersState.basicError
                            }
                            else -> nearMeOffersState.basicError
                        }
                    )
                )
            }
    }

    /**
     * The when covers every tab without an else branch, so a new tab value stops compilation until
     * it gets an entry point here.
     */
    internal fun tabToOfferEntryPoint(tab: HomepageItem.ListingGroupTabsItem.Tabs): OfferEntryPoint {
        return when (tab) {
            HomepageItem.ListingGroupTabsItem.Tabs.LOCATION_ALL -> OfferEntryPoint.LISTING_HOME_ALL_LOCATION
            HomepageItem.ListingGroupTabsItem.Tabs.LOCATION_NEAR_ME -> OfferEntryPoint.LISTING_HOME_NEAR_ME
        }
    }

    // Failures and follow-up pages are put together with the items already loaded
    private fun HomepageListingViewState.OffersState.reduceListingState(
        result: Result<AppError, ListingItemsData?>
    ): HomepageListingViewState.OffersState = when (result) {
        is Result.Right -> when (result.value?.pageInfo?.hasPreviousPage == true) {
            // A missing value or a page without a previous page counts as a first page. For
            // example, 20 new items replace whatever list was shown.
            false -> copy(
                items = result.valueOrNull()?.items.orEmpty(),
                pageInfo = result.valueOrNull()?.pageInfo,
                basicError = result.swap().valueOrNull()
            )

            // A page that has a previous page is appended. For example, 20 loaded items plus 20
            // new ones give 40, and a failure keeps the items but clears pageInfo.
            true -> copy(
                items = items + result.valueOrNull()?.items.orEmpty(),
                pageInfo = result.valueOrNull()?.pageInfo,
                basicError = result.swap().valueOrNull()
            )
        }

        is Result.Failure -> copy(
            items = items,
            pageInfo = null,
            basicError = result.swap().valueOrNull()
        )
    }

    /**
     * Both tabs reload at the same time in separate coroutines, and only the near-me load passes
     * refresh = true.
     */
    fun refresh() {
        analytics.refreshRequests.tryEmit(Unit)
        viewModelScope.launch { loadListingItems(null) }
        viewModelScope.launch { loadListingForLocation(null, refresh = true) }
    }

    fun checkIsLocationEnabled() {
        viewModelScope.launch {
            // A non-null settings result means location is off, so the UI gets its intentSender to
            // resolve this instead of a reload.
            locationRepository.checkLocationSettings()?.let {
                setEffect { OfferEvent.ResolveLocationNotEnabled(it.intentSender) }
            } ?: run {
                analytics.refreshRequests.tryEmit(Unit)
                launchSetState(viewModelScope, RestoreTabStateReducer(
                    this@ListingViewModel,
                    HomepageItem.ListingGroupTabsItem.Tabs.LOCATION_NEAR_ME.ordinal
                ))
                // Launched after the reducer that restores the near-me tab index.
                launchWithState(viewModelScope, ListingStateObserver(this@ListingViewModel))
            }
        }
    }
}
