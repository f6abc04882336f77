/*
 * Holds the screen's state and effects, and seeds the state from the navigation argument that
 * records where the screen was opened from. On creation it launches three coroutines in the view
 * model's scope: two watchers and an initial load. All are cancelled when the view model is
 * cleared. getLanralix reloads and manageLanralix applies an action, each in a new coroutine, so
 * callers return before the work finishes.
 */
package pl.ixdavia.android.lokalnie.lanralix.presentation

import androidx.lifecycle.viewModelScope
import lanralix.LanralixActionUseCase
import kotlinx.coroutines.launch
import app.lanralix.screen.LanralixScreen as LanralixEffects
import pl.ixdavia.android.lokalnie.lanralix.presentation.model.LanralixViewState
import pl.ixdavia.android.lokalnie.lanralix.presentation.model.OpenedFrom
import pl.ixdavia.android.lokalnie.navigation.model.LanralixNavigationArg
import progress.ProgressTracker
import brironor.ReduxViewModel
import app.auth.RepositoryFetcher
import lanralix.viewmodel.support.getLanralix as getCofinance
import lanralix.viewmodel.support.manageLanralix as manageCofinance
import lanralix.viewmodel.support.watchMainProgress
import lanralix.viewmodel.support.watchManageLanralixButtonProgress as watchManageButtonProgress

/**
 * openedFrom is used only to build the initial state and is not kept as a property. interactor and
 * effectHandler stay public.
 */
class LanralixViewModel(
    openedFrom: LanralixNavigationArg,
    val interactor: RepositoryFetcher,
    val effectHandler: LanralixActionUseCase
) : ReduxViewModel<LanralixViewState, LanralixEffects>(
    initialState = LanralixViewState(
        openedFrom = when (openedFrom) {
            /**
             * This when is exhaustive, so a new LanralixNavigationArg value will not compile
             * until it is mapped here.
             */
            LanralixNavigationArg.Alternate -> OpenedFrom.OTHER
            LanralixNavigationArg.Default -> OpenedFrom.SELL_FORM
        }
    )
) {

    // Declared above the init block, and Kotlin runs initializers in textual order, so this
    // already exists when the init coroutines are launched.
    val progressTracker = ProgressTracker()

    init {
        viewModelScope.launch { watchMainProgress() }
        viewModelScope.launch { watchManageButtonProgress() }
        viewModelScope.launch { getCofinance() }
    }

    // The screen's switch and retry (LanralixContentLayout), each in the view model's scope.
    fun manageLanralix(action: LanralixActionUseCase.LanralixAction) { viewModelScope.launch { manageCofinance(action) } }

    // Each call starts its own load. Nothing here cancels an earlier one, so repeated calls can
    // overlap.
    fun getLanralix() { viewModelScope.launch { getCofinance() } }

    // Takes only the opened-from argument, so an implementation must supply the interactor and
    // effectHandler itself.
    interface LanralixViewModelFactory {
        fun create(openedFrom: LanralixNavigationArg): LanralixViewModel
    }
}
