/*
 * A second callback that does nothing when invoked; ListContent passes it to PurchaseButton in its
 * other button lambda.
 */
package app.ui.content

object EmptyVoidAction : () -> Unit {
    override fun invoke() { }
}
