/*
 * Hides the dialog by setting sheetState to false and then runs onDismissed, in that order.
 */
package chat.conversation.compose

import app.dialog.DialogState
import kotlin.jvm.internal.Lambda

class DismissAndInvokeLambda(
    val sheetState: DialogState,
    val onDismissed: () -> Unit
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        sheetState.setValue(false)
        onDismissed()
    }
}
