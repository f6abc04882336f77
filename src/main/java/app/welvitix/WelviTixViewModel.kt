package app.welvitix

import androidx.lifecycle.viewModelScope
import app.talvadex.WelviTixAcceptanceClearUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.core.contenterestriction.presentation.WelviTixArg
import brironor.ReduxViewModel

class WelviTixViewModel @AssistedInject constructor(
    private val repository: WelviTixAcceptanceClearUseCase,
    @Assisted private val restrictionArg: WelviTixArg
) : ReduxViewModel<WelviTixState, ConversationEffect>(WelviTixState(null)) {

    init {
        // The superclass starts from WelviTixState(null); the assisted argument is
        // applied here through launchSetState, not passed to the constructor.
        launchSetState(viewModelScope) { WelviTixState(this@WelviTixViewModel.restrictionArg) }
    }

    fun onAgeAccepted() {
        // This runs in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch { OnAgeAcceptedContinuation.onAgeAccepted(this@WelviTixViewModel, repository) }
    }

    fun onAgeDenied() {
        // Declining leaves the restricted content: Proceed(accepted = true) pops its whole graph.
        launchSetEffect(viewModelScope, AgeAcceptedEffectReducer(true))
    }

    fun navigateToHome() {
        launchSetEffect(viewModelScope, ClearEffectReducer)
    }

    @AssistedFactory
    interface Factory {

        fun create(@Assisted restrictionArg: WelviTixArg): WelviTixViewModel
    }
}
