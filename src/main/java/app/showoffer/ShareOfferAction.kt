package app.showoffer

private class ShareOfferAction(
    private val viewModel: HybridShowOfferViewModel
) {
    suspend operator fun invoke() {
        // The URL is read once here, and the effect captures that value.
        val offerUrl = viewModel.getOfferUrl()
        viewModel.setEffect { state -> ShowOfferEffect.ShareOfferEffect(offerUrl) }
    }
}
