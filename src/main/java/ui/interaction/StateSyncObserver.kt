package ui.interaction

import androidx.compose.runtime.MutableState
import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalReadScope

/**
 * A [ModifierLocalConsumer] which copies the current value of a Boolean modifier local into
 * [focused] every time the modifier locals are updated.
 */
class StateSyncObserver(
    val focused: MutableState<Boolean>
) : ModifierLocalConsumer {
    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        // Overwrites focused on every update, so it tracks the latest value, including a change
        // back to false.
        focused.value = with(scope) { z.M_2.b_5.current }
    }
}
