/*
 * Saves only the current visibility, ignoring the SaverScope argument.
 */
package app.dialog

import androidx.compose.runtime.saveable.SaverScope

object DialogStateSaver {
    val instance: (SaverScope, DialogState) -> Boolean = { _, instance ->
        instance.isVisible
    }
}
