/*
 * Holds `StoriesState` and emits `StoriesEffects` for the stories screen in a redux-style view
 * model. The tag and unread flag are supplied per instance through an assisted factory, while the
 * story source, read-status use case and logger are injected. Each public method is a thin entry
 * point that launches a `stories2` coroutine or reducer in `viewModelScope`. The fragment turns
 * the emitted effects into navigation.
 */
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
import cta.CtaData
import stories2.LaunchSetEffectEmpty
import stories2.LaunchSetEffectNone
import stories2.LaunchSetStateAction
import stories2.goToNextScreenCoroutine
import stories2.goToPreviousScreenCoroutine
import stories2.markStoryAsRead as markStoryAsReadCoroutine
import stories2.onCtaClick as onCtaClickCoroutine
import stories2.state.StoriesEffect as StoriesEffects
import stories2.state.StoriesState

class StoriesViewModel @AssistedInject constructor(
    @Assisted internal val storyTag: String,
    @Assisted internal val unreadOnly: Boolean,
    internal val storiesSource: StoriesSource,
    internal val readStatusUseCase: ReadStatusUseCase,
    internal val eventLogger: MarkOnboardingShown,
) : ReduxViewModel<StoriesState, StoriesEffects>(
    StoriesState(),
) {

    /**
     * Callers pass the tag and unread flag; Dagger supplies the other constructor arguments.
     */
    @AssistedFactory
    interface StoriesViewModelFactory {
        fun create(storyTag: String, unreadOnly: Boolean): StoriesViewModel
    }

    /**
     * Starts the progress watcher, resets the state, then loads stories. All of this is launched
     * in `viewModelScope`, so it is cancelled when the view model is cleared.
     */
    init {
        viewModelScope.launch { watchMainProgress() }
        viewModelScope.launchSetState(ResetStateAction)
        viewModelScope.launch { getStoriesCoroutine() }
    }

    // What the stories screen calls (StoriesRoute); the bodies are the stories2 coroutines and reducers.
    fun pauseStories(paused: Boolean) { viewModelScope.launchSetState(LaunchSetStateAction(paused)) }
    /**
     * Repeats the reset-then-load steps from `init`. The progress watcher started in `init` is not
     * relaunched.
     */
    fun retry() {
        viewModelScope.launchSetState(ResetStateAction)
        viewModelScope.launch { getStoriesCoroutine() }
    }
    fun onCtaClick(cta: CtaData) { viewModelScope.launch { onCtaClickCoroutine(cta) } }
    /**
     * `launchWithState` hands the current state to the coroutine so it can work out the next
     * screen.
     */
    fun goToNextScreen() { launchWithState { goToNextScreenCoroutine(it) } }
    fun goToPreviousScreen() { launchWithState { goToPreviousScreenCoroutine(it) } }
    /**
     * Emits `None`, which the fragment turns into opening the external store page.
     */
    fun openAppUpdate() { launchSetEffect(reducer = LaunchSetEffectNone) }
    /**
     * Emits `Empty`, which makes the fragment navigate up.
     */
    fun onCloseClick() { launchSetEffect(reducer = LaunchSetEffectEmpty) }
    /**
     * Launched without waiting; the caller gets no result back.
     */
    fun markStoryAsRead(storyId: String) { viewModelScope.launch { markStoryAsReadCoroutine(storyId) } }
}
