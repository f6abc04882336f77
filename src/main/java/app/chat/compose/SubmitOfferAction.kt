/*
 * Callback that hides the given modal bottom sheet; because hide() suspends, invoke launches it in
 * the supplied coroutine scope and returns at once.
 */
package app.chat.compose

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubmitOfferAction(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            sheetState.hide()
        }
    }
}
