/*
 * Selection list actions: confirm, clear, or pick a product by id.
 */
package app.pages

sealed class SelectionAction {
    object Confirm : SelectionAction()
    object Clear : SelectionAction()
    data class Selected(val productId: String) : SelectionAction()
}
