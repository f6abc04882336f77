/*
 * Logs a CTA-click action with storyTag, story id and deeplink, waits for that flow to finish,
 * then emits an OpenDeeplink effect. If logging throws, no effect is emitted.
 */
package stories2

import app.core.flow.SuspendUseCase
import cta.CtaData
import kotlinx.coroutines.flow.collect
import pl.ixdavia.android.lokalnie.stories.presentation.StoriesViewModel
import stories2.state.StoriesEffect
import stories.StoryAction

internal suspend fun StoriesViewModel.onCtaClick(cta: CtaData) {
    val storyId = cta.storyId
    val deeplink = cta.deeplink
    SuspendUseCase.asFlow(
        eventLogger,
        StoryAction.TrackCtaClick(
            storyTag,
            storyId,
            deeplink = deeplink
        )
    ).collect()
    setEffect { StoriesEffect.OpenDeeplink(cta.deeplink) }
}
