/*
 * Returns a copy of the state with enabled replaced by the constructor flag.
 */
package stories2

import stories2.state.StoriesState

internal class LaunchSetStateAction(private val enabled: Boolean) : (StoriesState) -> StoriesState {
    override operator fun invoke(state: StoriesState) = state.copy(enabled = enabled)
}
