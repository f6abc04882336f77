/*
 * Keeps a dialog's visibility in Compose snapshot state, so composables reading isVisible
 * recompose when it changes. The Saver stores that visibility as a Boolean.
 */
package app.dialog

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.mutableStateOf

data class DialogState(val initialValue: Boolean = false) {

    /**
     * Data-class equality and copy use only initialValue, never the current visibility.
     */
    private val state = mutableStateOf(initialValue)

    var isVisible: Boolean
        get() = state.value
        set(value) { state.value = value }

    // By adding the following declarations,
    // we associate DialogStateSaver with DialogState
    companion object {
        val Saver: Saver<DialogState, *> = Saver(
            save = DialogStateSaver.instance,
            restore = DialogStateRestore.instance
        )
    }
}
