/*
 * Backs the one-click login screen with Redux-style state and one-off effects. On creation it
 * starts copying the shared progress counter into the loading flag and checks availability once.
 * Each tryDisplayOneClickLogin call fetches the session while that counter tracks it, reports
 * timing and username analytics, and emits either an account-chooser effect or Empty.
 */
package app.login2

import account.chooser.AccountChooserState as OneCLickLoginEffects
import account.chooser.OneClickLoginViewState
import analytics.events.AnalyticsDispatcher
import analytics.events.AnalyticsEvent2
import app.core.flow.executeAsEither
import app.core.flow.unitFlowFromScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.core.result.getOrElse
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import oneclick.OneClickLoginAvailability
import oneclick.SessionFetchUseCase
import app.core.progress.withProgress
import brironor.ReduxViewModel

@HiltViewModel
class OneClickLoginViewModel @Inject constructor(
    private val sessionRepository: OneClickLoginAvailability,
    private val configProvider: SessionFetchUseCase,
    private val analytics: AnalyticsDispatcher,
) : ReduxViewModel<OneClickLoginViewState, OneCLickLoginEffects>(initialState = OneClickLoginViewState()) {

    init {
        // Runs for the view model's lifetime, so any work wrapped with withProgress on this
        // counter drives the loading flag.
        viewModelScope.launch {
            progressCounter.asFlow()
                .collectAndSetState {
                    copy(loading = it)
                }
        }
        viewModelScope.launch {
            refreshAvailability()
        }
    }

    private suspend fun refreshAvailability() {
        // Any failure of the availability check counts as unavailable rather than surfacing an
        // error.
        val availability = sessionRepository.executeAsEither().getOrElse(false)
        setState {
            copy(available = availability)
        }
    }

    fun tryDisplayOneClickLogin() {
        viewModelScope.launch {
            // Taken before the fetch starts; for example, a start at 1000 ms and a result at 1350
            // ms dispatch 350 ms.
            val startLoadingTime = System.currentTimeMillis()
            // the loading state follows the session fetch
            configProvider.unitFlowFromScope()
                .withProgress(progressCounter)
                .collect { result ->
                    val sessionInfo = result.getOrNull()
                    val loadingTime = System.currentTimeMillis() - startLoadingTime
                    analytics.dispatch(AnalyticsEvent2.LoadingPerformance(elapsedTime = loadingTime))

                    // A failed fetch yields null here and becomes Empty, which the screen shows as
                    // a not-available toast.
                    if (sessionInfo != null) {
                        sessionInfo.usernameFetchErrorMessage?.let {
                            analytics.dispatch(AnalyticsEvent2.UsernameFetchError(errorMessage = it))
                        } ?: analytics.dispatch(AnalyticsEvent2.Username(username = sessionInfo.username))
                        setEffect { OneCLickLoginEffects.DisplayOneClickAccountChooser(sessionInfo.username); }
                    } else setEffect { OneCLickLoginEffects.Empty }
                }
        }
    }
}
