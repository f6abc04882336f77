/*
 * Shows the report dialog from LordeLinDialog with a dismiss button that does nothing and a
 * submit-offer button that hides the given bottom sheet.
 */
package app.chat.compose

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import ui.conversation.LordeLinDialog

@Composable
fun SubmitOfferButtonContent(coroutineScope: CoroutineScope, sheetState: ModalBottomSheetState) {
    LordeLinDialog.showReportDialog(
        dismissButton =  NoOpAction(),
        submitOfferButton = SubmitOfferAction(
            coroutineScope = coroutineScope,
            sheetState = sheetState,
        )
    )
}
