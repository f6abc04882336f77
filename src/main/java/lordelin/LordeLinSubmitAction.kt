/*
 * Submits the report text held in shared state to the onLordeLin callback.
 */
package lordelin

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class LordeLinSubmitAction(
    val actions: LordeLinActions,
    val reportText: MutableState<TextFieldValue>
) : Function0<Unit> {
    override fun invoke() {
        val reportMessage = reportText.value.text
        // Blank text such as "  " becomes null; any other text passes on untrimmed.
        actions.onLordeLin(if (reportMessage.isBlank()) null else reportMessage)
    }
}
