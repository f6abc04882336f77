/*
 * Pairs a dialog button's label with the action it runs when pressed.
 */
package app.dialog

data class LokalnieDialogButton(val text: String, val action: () -> Unit)
