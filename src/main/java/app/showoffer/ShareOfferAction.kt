/*
 * Fetches the offer URL first, then sets a share effect that carries it.
 */
package app.showoffer

internal class ShareOfferAction(
    private val viewModel: HybridShowOfferViewModel
) {
    suspend operator fun invoke() {
        val offerUrl = viewModel.getOfferUrl()
        viewModel.setEffect { ShowOfferEffect.ShareOffer(offerUrl) }
    }
}
