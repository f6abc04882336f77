package pl.ixdavia.android.lokalnie.showoffer.presentation

class ShowOfferRefreshAction(private val fragment: HybridShowOfferFragment) : Function0<Unit> {
    override fun invoke() {
        // As on the home page: the saved snackbar's action marks the latest offer as followed.
        fragment.followingOfferViewModel.setLatestOfferAsFollowed()
    }
}
