/*
 * Change callback that writes each accepted edit of the report body into shared state.
 */
package lordelin

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class ReportBodyTextChangeHandler(
    val reportText: MutableState<TextFieldValue>
) : Function1<TextFieldValue, Unit> {
    override fun invoke(it: TextFieldValue) {
        // Input longer than 9000 characters is ignored.
        if (it.text.length <= 9000) {
            // A rejected edit keeps the previous value, so a paste that reaches 9001 characters is
            // dropped whole, not cut short.
            reportText.value = it
        }
    }
}
