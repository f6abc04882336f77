/*
 * A stateless singleton that maps any view state to the Retry navigation event, ignoring the state
 * itself.
 */
package thankyoupage

import thankyoupage.model.NavigationEvent
import thankyoupage.model.ThankYouPageViewState

internal object SetEffectLambda : (ThankYouPageViewState) -> NavigationEvent.Retry {

    override fun invoke(state: ThankYouPageViewState): NavigationEvent.Retry =
        NavigationEvent.Retry

}
