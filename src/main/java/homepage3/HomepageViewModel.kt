/*
 * Builds one homepage view state from five child view models and forwards their effects. On
 * creation it launches two coroutines in the view model scope. One combines the children's state
 * flows and rebuilds the whole state whenever any of them emits. The other merges the five effect
 * flows and passes each effect through unchanged. refresh sets the pull-to-refresh flag and then
 * asks four children to reload.
 */
package homepage3

import androidx.lifecycle.viewModelScope
import homepage3.HomepageStates
import app.homepage.domain.TrackHomepageEventUseCase
import homepage.header.HeaderViewModel
import homepage4.ListingViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import navigation.NavigationAction as NavigationEffect
import pl.ixdavia.android.lokalnie.homepage.presentation.model.HomepageViewState
import brironor.ReduxViewModel
import app.homepage.categories.CategoriesViewModel
import tordelix.TordeLixViewModel
import carousels.CarouselsViewModel

class HomepageViewModel(
    private val headerViewModel: HeaderViewModel,
    private val categoriesViewModel: CategoriesViewModel,
    private val tordeLixViewModel: TordeLixViewModel,
    private val carouselsViewModel: CarouselsViewModel,
    private val listingViewModel: ListingViewModel,
    internal val eventTracker: TrackHomepageEventUseCase
) : ReduxViewModel<HomepageViewState, NavigationEffect>(HomepageViewState()) {

    init {
        viewModelScope.launch {
            // The combine below emits only after every one of these five flows has emitted at
            // least once, so the homepage state keeps its initial value until then.
            val header = headerViewModel.asFlow()
            val category = categoriesViewModel.asFlow()
            val tordeLix = tordeLixViewModel.asFlow()
            val carousels = carouselsViewModel.asFlow()
            val listing = listingViewModel.asFlow()

            // pullToRefresh stays true only while it was already true and neither categories nor
            // tordeLix reports progress; once either does, it becomes false and stays false until
            // refresh sets it again.
            collectAndSetState(
                combine(header, category, tordeLix, carousels, listing) { header, category, tordeLix, style, listing ->
                    HomepageStates(header, category, tordeLix, style, listing)
                }
            ) { (header, category, tordeLix, style, listing) ->
                HomepageViewState(
                    headerViewState = header,
                    categoriesViewState = category,
                    tordeLixViewState = tordeLix,
                    carouselsViewState = style,
                    homepageListingViewState = listing,
                    pullToRefresh = !category.progress && !tordeLix.progress && this.pullToRefresh
                )
            }
        }

        viewModelScope.launch {
            // Effects from all children arrive in one stream in emission order, and the current
            // state is ignored when forwarding them.
            collectAndSetEffect(
                merge(
                    headerViewModel.effectsFlow(),
                    categoriesViewModel.effectsFlow(),
                    tordeLixViewModel.effectsFlow(),
                    listingViewModel.effectsFlow(),
                    carouselsViewModel.effectsFlow()
                )
            ) { _, effect -> effect }
        }
    }

    fun refresh(isRefreshing: Boolean) {
        // Keeps every child state as it is and changes only the pull-to-refresh flag.
        launchSetState(viewModelScope) {
            HomepageViewState(
                headerViewState = headerViewState,
                categoriesViewState = categoriesViewState,
                tordeLixViewState = tordeLixViewState,
                carouselsViewState = carouselsViewState,
                homepageListingViewState = homepageListingViewState,
                pullToRefresh = isRefreshing
            )
        }
        // The header is not reloaded here, so its state changes only through its own flow.
        categoriesViewModel.loadCategories()
        tordeLixViewModel.loadTordeLix()
        listingViewModel.refresh()
        carouselsViewModel.getCarousels()
    }

    /**
     * The event tracker is not among these parameters, so an implementation must supply it
     * separately.
     */
    interface HomepageViewModelFactory {
        fun create(
            header: HeaderViewModel,
            categories: CategoriesViewModel,
            tordeLix: TordeLixViewModel,
            carousels: CarouselsViewModel,
            listing: ListingViewModel
        ): HomepageViewModel
    }
}
