/*
 * Builds the body of a Scaffold-based screen from a view-model state holder. On each recomposition
 * it reads the current LanralixViewState, passes its fields to LanralixSheet and routes the
 * sheet's five callbacks to the view model. When the state carries a button error, a keyed effect
 * shows that error in the scaffold's snackbar and only afterwards asks the view model to reset the
 * state.
 */
package lanralix.compose

import android.content.res.Resources
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.core.error.DefaultErrorMessages
import app.core.error.toMessage
import lanralix.LanralixActionUseCase
import lanralix.viewmodel.support.LaunchSetEffectEmpty
import lanralix.viewmodel.support.LaunchSetEffectNoOpAlt
import lanralix.viewmodel.support.ResetLanralixStateReducer
import pl.ixdavia.android.lokalnie.lanralix.presentation.LanralixViewModel
import pl.ixdavia.android.lokalnie.lanralix.presentation.model.LanralixViewState

class LanralixContentLayout(
    private val presenter: LanralixViewModel,
    private val viewState: State<LanralixViewState>,
    private val scaffoldState: ScaffoldState,
    private val resources: Resources
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Applies the scaffold's inner padding so the sheet's content stays clear of the
        // scaffold's other slots.
        val modifier = Modifier.padding(innerPadding)
        // Each viewState.value read here subscribes this composable, so any state change
        // recomposes the sheet with fresh values.
        LanralixSheet(
            modifier = modifier,
            type = viewState.value.type,
            openedFrom = viewState.value.openedFrom,
            label = viewState.value.markdownDescription,
            onAction1 = {
                presenter.launchSetEffect(presenter.viewModelScope, LaunchSetEffectEmpty)
            },
            onAction2 = {
                presenter.manageLanralix(LanralixActionUseCase.LanralixAction.Approve)
            },
            onAction3 = {
                presenter.manageLanralix(LanralixActionUseCase.LanralixAction.Reject)
            },
            onAction4 = {
                presenter.launchSetEffect(presenter.viewModelScope, LaunchSetEffectNoOpAlt)
            },
            onAction5 = {
                presenter.getLanralix()
            },
            isVisible = viewState.value.progress,
            isHighlighted = viewState.value.manageLanralixButtonProgress,
            state = viewState.value.error
        )

        // Shows the button error in a snackbar, then clears it from the state.
        viewState.value.manageLanralixButtonError?.let { manageLanralixButtonError ->
            LaunchedEffect(manageLanralixButtonError) {
                // showSnackbar suspends until the snackbar is dismissed, so the reset below runs
                // only after the message has been shown. Resetting first would clear the error,
                // drop this effect from composition and cancel the snackbar.
                scaffoldState.snackbarHostState.showSnackbar(
                    message = manageLanralixButtonError.toMessage(
                    resources = resources,
                    unknownErrorParser = DefaultErrorMessages
                ))
                presenter.launchSetState(presenter.viewModelScope, ResetLanralixStateReducer)
            }
        }
    }
}
