/*
 * Copies the view state with its user name set to the profile's first name, so a null profile
 * clears the name.
 */
package pl.ixdavia.android.lokalnie.thankyoupage.presentation

import thankyoupage.model.ThankYouPageViewState
import user.profile.UserProfile

internal object SuccessStateReducer : (ThankYouPageViewState, UserProfile?) -> ThankYouPageViewState {
    override fun invoke(viewState: ThankYouPageViewState, profile: UserProfile?): ThankYouPageViewState {
        return viewState.copy(userName = profile?.firstName)
    }
}
