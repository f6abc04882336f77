/*
 * Maps any view state to the Back navigation event and ignores the state.
 */
package thankyoupage

import thankyoupage.model.NavigationEvent
import thankyoupage.model.ThankYouPageViewState

internal object EmptyEffectReducer : (ThankYouPageViewState) -> NavigationEvent.Back {
  override fun invoke(state: ThankYouPageViewState) = NavigationEvent.Back
}
