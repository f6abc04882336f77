package pl.ixdavia.android.lokalnie.showoffer.presentation

class ShowOfferRefreshAction(private val fragment: HybridShowOfferFragment) : Function0<Unit> {
    override fun invoke() {
        // Invoking this retries the following-offer view model.
        fragment.followingOfferViewModel.retry()
    }
}
