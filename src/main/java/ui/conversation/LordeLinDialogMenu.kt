package ui.conversation

import androidx.compose.runtime.Composable

/** The report menu of a conversation sheet under the name its callers use. */
object LordeLinDialog {
    /** submitOfferButton closes the sheet (both buttons call it); dismissButton runs after the report button. */
    @Composable
    fun showReportDialog(dismissButton: () -> Unit, submitOfferButton: () -> Unit) =
        ui.conversation.showReportDialog(onConversationReportClick = dismissButton, close = submitOfferButton)
}
