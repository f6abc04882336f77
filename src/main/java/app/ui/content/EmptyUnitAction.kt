/*
 * A callback that does nothing when invoked; ListContent passes it to PurchaseButton.
 */
package app.ui.content

object EmptyUnitAction : () -> Unit {
    override fun invoke() { }
}
