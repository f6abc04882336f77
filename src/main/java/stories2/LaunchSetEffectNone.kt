/*
 * Maps any stories state to the None effect, ignoring the state itself.
 */
package stories2

import stories2.state.StoriesEffect
import stories2.state.StoriesState

internal object LaunchSetEffectNone : (StoriesState) -> StoriesEffect {
    override operator fun invoke(state: StoriesState) = StoriesEffect.None
}
