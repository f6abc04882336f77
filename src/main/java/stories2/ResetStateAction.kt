/*
 * Reducer that clears the error and keeps every other stories state field.
 */
package stories2

import stories2.state.StoriesState

object ResetStateAction : (StoriesState) -> StoriesState {
    override fun invoke(state: StoriesState): StoriesState {
        return state.copy(error = null)
    }
}
