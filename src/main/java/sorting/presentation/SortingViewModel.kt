/*
 * Holds the sorting screen's state and turns the user's choice into effects. Picking a price or
 * start-time method closes the screen at once with that method's raw value. Distance sorting goes
 * through checkIsLocationSettingEnabled instead. That either sends a settings-resolution warning
 * or calls onLocationSettingEnabled, which fetches a location and closes with its coordinates. The
 * fetch job is kept so that a later non-distance choice cancels it. Its progress reaches
 * gettingLocationProgress through progressCounter.
 */
package sorting.presentation

import androidx.lifecycle.viewModelScope
import app.core.flow.unitFlowFromUseCase
import app.core.result.Result
import app.lazy.share
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import location.LocationGateway
import location.warning.LocationWarning
import pl.ixdavia.android.lokalnie.common.SortingNavigationResult
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod
import brironor.ReduxViewModel
import sorting.domain.SortingUseCase

class SortingViewModel(
    private val sortingUseCase: SortingUseCase,
    private val locationSettingsChecker: LocationGateway,
    selectedSortingMethod: SortingMethod,
    sortingByDistanceFromAscendingEnabled: Boolean,
) : ReduxViewModel<SortingViewState, SortingEffect>(
    SortingViewState(
        selectedSortingMethod = selectedSortingMethod,
        sortingByDistanceFromAscendingEnabled = sortingByDistanceFromAscendingEnabled,
        gettingLocationProgress = false
    )
) {
    /**
     * Set by onLocationSettingEnabled and cancelled by onCheckedSortingMethod; each new fetch
     * replaces the stored reference.
     */
    private var locationSettingJob: Job? = null

    init {
        viewModelScope.launch {
            // Copies the progress flow into state for the view model's lifetime, so the flag
            // follows any work shared with progressCounter.
            progressCounter.progressFlow().collectAndSetState { reducer -> copy(gettingLocationProgress = reducer) }
        }
    }

    fun onCheckedSortingMethod(newSortingMethod: SortingMethod) {
        when (newSortingMethod) {
            SortingMethod.STARTING_TIME_DESCENDING,
            SortingMethod.PRICE_ASCENDING,
            SortingMethod.PRICE_DESCENDING -> {
                // Cancelling first keeps a pending distance fetch from later emitting its own
                // CloseWithResult over this choice.
                locationSettingJob?.cancel()
                viewModelScope.launch {
                    setState {
                        copy(selectedSortingMethod = newSortingMethod)
                    }
                    setEffect {
                        SortingEffect.CloseWithResult(SortingNavigationResult.SortingType(newSortingMethod.rawValue))
                    }
                }
            }

            // Only an empty effect is sent here; distance becomes the selected method once a
            // location arrives in onLocationSettingEnabled.
            SortingMethod.DISTANCE_FROM_ASCENDING -> {
                viewModelScope.launchSetEffect {
                    SortingEffect.EmptyEffect
                }
            }

            else -> Unit
        }
    }

    fun checkIsLocationSettingEnabled() {
        viewModelScope.launch {
            val resolution = locationSettingsChecker.checkLocationSettings()

            // A non-null resolution means the user must change location settings, so its intent
            // sender goes to the screen instead of fetching.
            if (resolution != null) {
                setEffect {
                    SortingEffect.Warning(LocationWarning.Resolution(resolution.intentSender))
                }
            } else {
                onLocationSettingEnabled()
            }
        }
    }

    fun onLocationSettingEnabled() {
        locationSettingJob = viewModelScope.launch {
            // progressCounter reports the loading state while the location is being fetched
            sortingUseCase.unitFlowFromUseCase()
                .share(progressCounter)
                .collect { result ->
                    when (result) {
                        is Result.Right -> {
                            // The success value supplies the latitude and longitude carried back
                            // in the navigation result.
                            val location = result.value
                            val sortingNavigationResult =
                                SortingNavigationResult.SortingDistanceFromAscending(
                                    SortingNavigationResult.SortingDistanceFromAscending.Location(
                                        location.latitude,
                                        location.longitude
                                    )
                                )
                            // State is updated before the close effect, so the selected method
                            // matches the result being returned.
                            setState {
                                copy(selectedSortingMethod = SortingMethod.DISTANCE_FROM_ASCENDING)
                            }
                            setEffect {
                                SortingEffect.CloseWithResult(sortingNavigationResult)
                            }
                        }
                        is Result.Failure -> setEffect {
                            // Every failure is reported the same way, as the location being
                            // unavailable.
                            SortingEffect.Warning(LocationWarning.Unavailable)
                        }
                    }
                }
        }
    }

    /**
     * Builds the view model from the initially selected method and whether distance sorting is
     * offered.
     */
    interface Factory {
        fun create(
            sortingMethod: SortingMethod,
            isDistanceFromAscendingSortingEnabled: Boolean
        ): SortingViewModel
    }
}
