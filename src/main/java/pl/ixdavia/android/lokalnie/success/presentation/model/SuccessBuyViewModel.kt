/*
 * Runs three separate coroutines when the post-purchase view model is created. One decides whether
 * to post a rate-popup effect. One decides whether to flag a customer survey in state. One records
 * an analytics event. Each is launched on its own in viewModelScope, so none waits for the others
 * and their order of completion is not fixed.
 */
package pl.ixdavia.android.lokalnie.success.presentation.model

import androidx.lifecycle.viewModelScope
import environment.GetEnvironmentTypeUseCase
import java.time.Instant
import kotlinx.coroutines.launch
import mvi.MviViewModel
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import profile.UserProfile
import ratepopup.SetLastRatePopupShownTimeUseCase
import rating.ShouldDisplayRatePopupUseCase
import survey.ShouldShowSurveyUseCase
import survey.ShowSurveyUseCase
import tracking.TrackChatAnalyticsEventUseCase

class SuccessBuyViewModel(
    private val userProfile: UserProfile,
    private val getEnvironmentTypeUseCase: GetEnvironmentTypeUseCase,
    private val shouldDisplayRatePopupUseCase: ShouldDisplayRatePopupUseCase,
    private val shouldShowSurveyUseCase: ShouldShowSurveyUseCase,
    private val setLastRatePopupShownTimeUseCase: SetLastRatePopupShownTimeUseCase,
    private val showSurveyUseCase: ShowSurveyUseCase,
    trackBuyEventUseCase: TrackChatAnalyticsEventUseCase
) : MviViewModel<SuccessBuyState, SuccessBuyEffect>(SuccessBuyState()) {

    /**
     * Separate launches keep a slow check in one task from holding back the other two.
     */
    init {
        viewModelScope.launch { showRatePopupIfNeeded() }
        viewModelScope.launch { showSurveyIfNeeded() }
        viewModelScope.launch { trackBuyEventUseCase() }
    }

    private suspend fun showRatePopupIfNeeded() {
        if (shouldDisplayRatePopupUseCase()) {
            // Stores the current time before posting ShowRatePopup; whether to show the popup is
            // decided only by shouldDisplayRatePopupUseCase.
            setLastRatePopupShownTimeUseCase(Instant.now())
            postEffect(ShowRatePopup)
        }
    }

    private suspend fun showSurveyIfNeeded() {
        // Both checks must pass; the profile flag is tested first, so the use case is not called
        // when the flag is off.
        if (!userProfile.showCustomerSurvey || !shouldShowSurveyUseCase()) {
            return
        }

        val url = buildBoughtOffersUrl()
        // Only SURVEY_AVAILABLE changes state; any other result leaves shouldShowCustomerSurvey as
        // it was.
        when (showSurveyUseCase(userProfile.id, url)) {
            ShownSurveyResult.SURVEY_AVAILABLE -> {
                val state = currentState.copy(shouldShowCustomerSurvey = true)
                updateState(state)
            }

            else -> return
        }
    }

    private suspend fun buildBoughtOffersUrl(): String {
        val environment: ApiEnvironment = getEnvironmentTypeUseCase()
        // Appends a fixed path to the base URL of the active environment, so the survey link
        // follows whichever API environment is in use.
        return environment.baseUrl + "/konto/oferty/kupione"
    }
}
