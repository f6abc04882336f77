/*
 * Holds the map form screen's state, starting from a default MapState. In init it launches two
 * coroutines in viewModelScope: one runs observeActions, and the other copies each loading value
 * into MapState.isLoading. handleAction wraps an incoming navigation Intent in an IntentAction and
 * queues it after a LoadingAction.
 */
package pl.ixdavia.android.lokalnie.form.map.presentation

import androidx.lifecycle.viewModelScope
import app.classifieds.android.core.common.architecture.viewmodel.BaseViewModel
import app.classifieds.android.core.common.navigation.intent.Intent
import app.classifieds.android.core.form.map.domain.usecase.CreateLocationUseCase
import app.classifieds.android.core.form.map.domain.usecase.FetchAndGeocodeLocationUseCase
import app.classifieds.android.core.form.map.domain.usecase.FetchMetadataUseCase
import app.classifieds.android.core.form.map.domain.usecase.GeocodeCoordinatesUseCase
import app.classifieds.android.core.form.map.viewmodel.IntentAction
import app.classifieds.android.core.form.map.viewmodel.LoadingAction
import app.classifieds.android.core.form.map.viewmodel.model.MapAction
import app.classifieds.android.core.form.map.viewmodel.model.MapState
import kotlinx.coroutines.launch

class MapViewModel(
    private val createLocationUseCase: CreateLocationUseCase,
    private val fetchMetadata: FetchMetadataUseCase,
    private val fetchAndGeocodeLocation: FetchAndGeocodeLocationUseCase,
    private val geocodeCoordinates: GeocodeCoordinatesUseCase
) : BaseViewModel<MapState, MapAction>(MapState()) {

    init {
        // Started in init so actions are observed from construction; viewModelScope cancels this
        // when the view model is cleared.
        viewModelScope.launch { observeActions() }
        // Mirror the loading flag into the screen state
        viewModelScope.launch {
            collectAndSetState(loadingState.asFlow()) { isLoading -> copy(isLoading = isLoading) }
        }
    }

    suspend fun handleAction(intent: Intent) {
        // LoadingAction is sent before the intent action, so the loading signal is queued ahead of
        // it.
        sendAction(LoadingAction)
        sendIntentAction(IntentAction(intent))
    }

}
