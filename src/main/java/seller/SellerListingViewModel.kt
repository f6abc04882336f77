package seller

import androidx.lifecycle.viewModelScope
import app.core.flow.PublishFlow
import app.core.flow.Response
import app.core.flow.trackProgress
import app.following.StatusChangesUseCase
import app.listing.seller.SellerListingSource
import app.usecase.ListingTrackingUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import listing.data.PageInfo
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod
import brironor.ReduxViewModel
import seller.listing.SellerListingUrlUseCase

class SellerListingViewModel @AssistedInject constructor(
    private val listingRepository: SellerListingSource,
    private val filterRepository: StatusChangesUseCase,
    private val advertRepository: SellerListingUrlUseCase,
    private val navigator: ListingTrackingUseCase,
    private @Assisted val sellerLogin: String,
    internal @Assisted val sharedParams: SharedListingParamsViewModel
) : ReduxViewModel<SellerListingViewState, SellerListingEvent>(SellerListingViewState()) {

    @AssistedFactory
    interface SellerListingViewModelFactory {
        fun create(
            sellerLogin: String,
            sharedListingParamsViewModel: SharedListingParamsViewModel
        ): SellerListingViewModel
    }

    private val events = PublishFlow<Unit>()

    // Handed to the status-changes use case as its trigger flow.
    private val refreshTrigger = MutableSharedFlow<Unit>()

    //region Initialisation
    init {
        viewModelScope.launch {
            // Reflects the counter that trackProgress updates during each listing load.
            progressCounter.flow.collectAndSetState { loading ->
                copy(progress = loading)
            }
        }
        viewModelScope.launchSetState {
            val login = this@SellerListingViewModel.sellerLogin
            // matches needs the whole login to fit, so "Client:42" is stored as null while
            // "xClient:42" is kept as is.
            copy(sellerLogin = if (login.matches(clientLoginPattern)) null else login)
        }

        viewModelScope.launch {
            filterRepository.asFlow(
                StatusChangesUseCase.Params(refreshTrigger)
            ).filterNotNull().collect { params ->
                viewModelScope.launchSetState { copy(listing = params) }
            }
        }
        viewModelScope.launch {
            sharedParams.state.collect {
                setState { copy(sortingMethod = it.values.updateType) }
                // Each shared state change reloads with the default page info and its sorting; the
                // next change waits until this load's flow completes.
                applyFilters(defaultFilters, it.values.updateType)
            }
        }
        viewModelScope.launch {
            // refreshTrigger has no replay or buffer, so values emitted while the status collector
            // is not subscribed are dropped.
            events.flow.collect { refreshTrigger.emit(it) }
        }
    }

    companion object {
        internal val defaultFilters = PageInfo(null, false, false)
        private val clientLoginPattern = Regex("Client:[0-9]+$")
    }
    //endregion

    internal suspend fun applyFilters(pageInfo: PageInfo, sortingMethod: SortingMethod) {
        listingRepository.asFlow(
            SellerListingSource.Params(sellerLogin, pageInfo, sortingMethod)
        ).trackProgress(progressCounter).collectAndSetState {
            // Success leaves listing alone because the status-changes collector sets it; only a
            // failure clears it.
            when (it) {
                is Response.ResponseSource.Error -> copy(
                    listing = null,
                    error = SellerListingError.PlaceholderError(
                        it.error.error
                    )
                )
                is Response.ResponseSource.Success -> copy(error = null)
            }
        }
        // Reached only after the load flow completes; Empty goes out whenever the default page
        // info was used.
        if (pageInfo == defaultFilters) {
            viewModelScope.broadcastEffect { SellerListingEvent.Empty }
        }
    }
}
