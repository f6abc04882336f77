package pl.ixdavia.android.lokalnie.stories.presentation

import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.ReadStatusUseCase
import io.StoriesSource
import kotlinx.coroutines.launch
import onboarding.MarkOnboardingShown
import brironor.ReduxViewModel
import stories2.getStoriesCoroutine
import stories2.ResetStateAction
import stories2.watchMainProgress
import stories2.state.StoriesEffect as StoriesEffects
import stories2.state.StoriesState

/**
 * storyTag and unreadOnly are supplied per instance through the assisted factory; the other
 * dependencies are injected.
 */
class StoriesViewModel @AssistedInject constructor(
    @Assisted internal val storyTag: String,
    @Assisted internal val unreadOnly: Boolean,
    internal val storiesSource: StoriesSource,
    internal val readStatusUseCase: ReadStatusUseCase,
    internal val eventLogger: MarkOnboardingShown,
) : ReduxViewModel<StoriesState, StoriesEffects>(
    StoriesState(),
) {

    @AssistedFactory
    interface StoriesViewModelFactory {
        fun create(storyTag: String, unreadOnly: Boolean): StoriesViewModel
    }

    /**
     * Launched in this order: watch progress, reset state, then load stories. viewModelScope
     * cancels all of them when the view model is cleared.
     */
    init {
        viewModelScope.launch { watchMainProgress() }
        viewModelScope.launchSetState(ResetStateAction)
        viewModelScope.launch { getStoriesCoroutine() }
    }
}
