/*
 * Checks which thank-you page states pass the survey filter flow. Of five states differing only in
 * payment status, only Cancelled and Success come through, in their original order.
 */
package thankyoupage

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import thankyoupage.model.ThankYouPageViewState
import thankyoupage.model.UiState

class SurveyFilterFlowTest {

    private fun state(status: UiState) =
        ThankYouPageViewState(paymentStatus = status, userName = "Ala", retryPaymentInProgress = false, error = null)

    @Test
    fun onlyFinishedPurchasesReachTheSurvey() = runBlocking {
        val states = listOf(
            state(UiState.Loading.INSTANCE),
            state(UiState.Cancelled.INSTANCE),
            state(UiState.Empty.INSTANCE),
            state(UiState.Failure.INSTANCE),
            state(UiState.Success.INSTANCE),
        )

        // The states go in as a finite flow, so toList collects everything the filter lets
        // through.
        val passed = SurveyFilterFlow(flowOf(*states.toTypedArray())).toList()

        assertEquals(listOf(states[1], states[4]), passed)
    }
}
