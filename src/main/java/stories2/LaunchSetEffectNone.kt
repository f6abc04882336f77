package stories2

import stories.StoriesEffect
import stories.StoriesState

/**
 * Ignores the given state and always returns StoriesEffect.None.
 */
private object LaunchSetEffectNone : (StoriesState) -> StoriesEffect {
    override operator fun invoke(state: StoriesState) = StoriesEffect.None
}
