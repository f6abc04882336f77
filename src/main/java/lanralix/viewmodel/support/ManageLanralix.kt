package lanralix.viewmodel.support

import app.selnono.LanralixResult
import app.core.result.Either
import lanralix.LanralixActionUseCase
import app.core.flow.asFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import pl.ixdavia.android.lokalnie.lanralix.presentation.LanralixViewModel

internal suspend fun LanralixViewModel.manageLanralix(action: LanralixActionUseCase.LanralixAction) {
    val lanralixParams = LanralixActionUseCase.LanralixParams(action)
    val results = effectHandler.asFlow(lanralixParams).asEither()
    // The manage button shows progress while the request is running.
    val mappedEffects = results.onStart { progressTracker.state.value = true }
    // onCompletion runs on normal end, error or cancellation, so the button progress is always
    // reset.
    val stateEffects = mappedEffects.onCompletion { progressTracker.state.value = false }
    // A LanralixResult.Error arrives as Right but still sets the manage error. Only Success opens
    // the result screen.
    stateEffects.collect { effect ->
        when (effect) {
            is Either.Right -> when (val value = effect.value) {
                is LanralixResult.Error -> setState(SetErrorStateReducer(value))
                is LanralixResult.Success -> setEffect(ShowToggleResultEffectReducer(value))
            }
            is Either.Failure -> setState(SetFailureStateReducer(effect.value))
        }
    }
}
