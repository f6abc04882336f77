/*
 * Zero-argument callback that hides the dialog by setting sheetState to false.
 */
package chat.conversation.compose

import app.dialog.DialogState
import kotlin.jvm.internal.Lambda

class HideSheetLambda(val sheetState: DialogState) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() { sheetState.setValue(false) }
}
