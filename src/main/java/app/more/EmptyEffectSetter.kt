/*
 * Maps any More view state to Dismiss and ignores the state.
 */
package app.more

import app.more2.MoreAction
import app.more2.MoreViewState

object EmptyEffectSetter : (MoreViewState) -> MoreAction {

    override fun invoke(
        state: MoreViewState
    ): MoreAction = MoreAction.Dismiss

}
