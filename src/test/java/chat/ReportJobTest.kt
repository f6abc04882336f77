package chat

import app.network2.ApolloHolder
import mappers.ReportMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.ixdavia.android.lokalnie.chatv2.report.data.LordeLinRepositoryImpl
import report.ReportMessagesUseCase
import report.conversation.LordeLinEffect
import report.conversation.LordeLinViewModel
import report.conversation.ReportErrorMessage
import stub.backend.BackendServer

/** Reporting messages of a conversation: the report sheet's view model loads the reasons and sends the report to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReportJobTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun theBuyerReportsAMessageAndAnUnknownMessageIsRefused() {
        val client = server.signedInClient("marek", "marek123")
        val repository = LordeLinRepositoryImpl(ApolloHolder(client), ReportMapper())
        val viewModel = LordeLinViewModel(io.ReportRepository(repository), ReportMessagesUseCase(repository))
        idleUntil { viewModel.state.value.reportReasons != null }
        val reason = viewModel.state.value.reportReasons!!.reasons.first()
        viewModel.selectReason(reason)
        viewModel.onConsentCheckedChange()
        idleUntil { viewModel.state.value.selectedReportReason == reason && viewModel.state.value.isConsentChecked }

        viewModel.onLordeLin(listOf("m2"), "Podejrzana wiadomość")
        idleUntil { LordeLinEffect.Dismissed in viewModel.effectsView.value }
        assertEquals(listOf(LordeLinEffect.Completed, LordeLinEffect.Dismissed), viewModel.effectsView.value.takeLast(2))

        // A sent report clears the form, so the reason is picked again.
        idleUntil { viewModel.state.value.selectedReportReason == null && !viewModel.state.value.isConsentChecked }
        viewModel.selectReason(reason)
        idleUntil { viewModel.state.value.selectedReportReason == reason }
        viewModel.onLordeLin(listOf("nope"), null)
        idleUntil { viewModel.effectsView.value.last() is LordeLinEffect.ShowErrorSnackbar }
        val error = (viewModel.effectsView.value.last() as LordeLinEffect.ShowErrorSnackbar).error
        assertTrue(error is ReportErrorMessage && error.errorMessage.isNotEmpty())
        client.close()
    }

    @Test
    fun closingTheSheetDismissesItAndClearsTheForm() {
        val client = server.signedInClient("marek", "marek123")
        val repository = LordeLinRepositoryImpl(ApolloHolder(client), ReportMapper())
        val viewModel = LordeLinViewModel(io.ReportRepository(repository), ReportMessagesUseCase(repository))
        idleUntil { viewModel.state.value.reportReasons != null }
        viewModel.selectReason(viewModel.state.value.reportReasons!!.reasons.first())
        viewModel.onConsentCheckedChange()
        idleUntil { viewModel.state.value.isConsentChecked }

        viewModel.close()
        idleUntil { LordeLinEffect.Dismissed in viewModel.effectsView.value }
        idleUntil { viewModel.state.value.selectedReportReason == null }
        assertEquals(false, viewModel.state.value.isConsentChecked)
        client.close()
    }
}
