/*
 * Wraps a state flow so that collectors see only states whose payment status is Cancelled or
 * Success. Each collect subscribes to the source again, wrapping the caller's collector.
 */
package thankyoupage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import thankyoupage.model.ThankYouPageViewState
import thankyoupage.model.UiState

internal class SurveyFilterFlow(
    private val source: Flow<ThankYouPageViewState>,
) : Flow<ThankYouPageViewState> {

    override suspend fun collect(collector: FlowCollector<ThankYouPageViewState>) {
        source.collect(SurveyFilterFlow.SurveyFilterCollector(collector))
    }

    // Passes on only the states whose payment status is Cancelled or Success.
    private class SurveyFilterCollector(val collector: FlowCollector<ThankYouPageViewState>) :
        FlowCollector<ThankYouPageViewState> {

        /**
         * Other statuses are dropped without any emission. A forwarded emit runs in the source's
         * coroutine, so a slow downstream collector suspends the source.
         */
        override suspend fun emit(value: ThankYouPageViewState) {
            when (value.paymentStatus) {
                is UiState.Cancelled -> collector.emit(value)
                is UiState.Success -> collector.emit(value)
                else -> {}
            }
        }
    }
}
