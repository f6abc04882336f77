/*
 * Rebuilds a DialogState whose starting visibility is the saved Boolean.
 */
package app.dialog

object DialogStateRestore {


    val instance: (Boolean) -> DialogState = { value ->
        DialogState(value)
    }
}
