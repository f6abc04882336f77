/*
 * Callback that writes each received J_2 value into the held MutableState.
 */
package chat.conversation.compose

import E0.J_2
import androidx.compose.runtime.MutableState

class StateSetter(
    private val state: MutableState<J_2>
) : Function1<J_2, Unit> {
    override fun invoke(value: J_2) {
        this.state.value=value
    }
}
