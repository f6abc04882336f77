/*
 * Replaces any state with a fresh default one, which clears lastDownloadedLabelUrl.
 */
package orderdetails

object ResetViewStateLambda : (OrderDetailsViewState) -> OrderDetailsViewState {
    override fun invoke(oldState: OrderDetailsViewState) = OrderDetailsViewState()
}
