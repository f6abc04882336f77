package chat

import app.network2.ApolloHolder
import mappers.ReportMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.ixdavia.android.lokalnie.chatv2.report.data.LordeLinRepositoryImpl
import report.ReportMessagesUseCase
import report.conversation.LordeLinEffect
import report.conversation.LordeLinViewModel
import report.conversation.ReportErrorMessage

/** Reporting messages of a conversation: the report sheet's view model loads the reasons and sends the report to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReportJobTest : BackendServerTest() {
    /** Marek's report sheet: the reasons loaded from the backend stand-in, the first one picked and the consent given. */
    private fun filledSheet(): LordeLinViewModel {
        val repository = LordeLinRepositoryImpl(ApolloHolder(server.signedInClient("marek", "marek123")), ReportMapper())
        // The same repository instance is wrapped by io.ReportRepository for the reasons and
        // handed to ReportMessagesUseCase for sending.
        val viewModel = LordeLinViewModel(io.ReportRepository(repository), ReportMessagesUseCase(repository))
        // The reasons must have loaded first, or there is nothing for selectReason to pick.
        idleUntil { viewModel.state.value.reportReasons != null }
        viewModel.selectReason(viewModel.state.value.reportReasons!!.reasons.first())
        // Called once on a fresh sheet; the wait below confirms that consent ended up checked.
        viewModel.onConsentCheckedChange()
        idleUntil { viewModel.state.value.let { it.selectedReportReason != null && it.isConsentChecked } }
        return viewModel
    }

    @Test
    fun theBuyerReportsAMessageAndAnUnknownMessageIsRefused() {
        val viewModel = filledSheet()
        // The reason is kept here because sending clears the form, and the second report needs it
        // again.
        val reason = viewModel.state.value.selectedReportReason!!
        viewModel.onLordeLin(listOf("m2"), "Podejrzana wiadomość")
        idleUntil { LordeLinEffect.Dismissed in viewModel.effectsView.value }
        // Completed is expected right before Dismissed, as the last two effects.
        assertEquals(listOf(LordeLinEffect.Completed, LordeLinEffect.Dismissed), viewModel.effectsView.value.takeLast(2))

        // A sent report clears the form, so the reason is picked again.
        idleUntil { viewModel.state.value.selectedReportReason == null && !viewModel.state.value.isConsentChecked }
        viewModel.selectReason(reason)
        idleUntil { viewModel.state.value.selectedReportReason == reason }
        // "nope" is an id the backend does not know, and the report carries no description.
        viewModel.onLordeLin(listOf("nope"), null)
        idleUntil { viewModel.effectsView.value.last() is LordeLinEffect.ShowErrorSnackbar }
        // The error is expected as a ReportErrorMessage with non-empty text, not a generic error.
        val error = (viewModel.effectsView.value.last() as LordeLinEffect.ShowErrorSnackbar).error
        assertTrue(error is ReportErrorMessage && error.errorMessage.isNotEmpty())
    }

    @Test
    fun closingTheSheetDismissesItAndClearsTheForm() {
        val viewModel = filledSheet()
        // The sheet is closed without sending; the reason and consent are expected to be cleared
        // all the same.
        viewModel.close()
        idleUntil { LordeLinEffect.Dismissed in viewModel.effectsView.value }
        idleUntil { viewModel.state.value.selectedReportReason == null }
        assertEquals(false, viewModel.state.value.isConsentChecked)
    }
}
