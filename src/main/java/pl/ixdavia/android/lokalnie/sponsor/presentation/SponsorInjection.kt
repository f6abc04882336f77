package pl.ixdavia.android.lokalnie.sponsor.presentation

import app.di.AppComponent
import app.di.listingRepository
import app.remote.tasks.RepositoryFetchTask
import colormodel.PromotedOfferSponsorViewModel

/** FeatureComponent's PromotedOfferSponsorInjector method with its branch 40, over the application component (the listing's one repository). */
fun injectPromotedOfferSponsorFragment(appComponent: AppComponent, fragment: PromotedOfferSponsorFragment) {
    fragment.viewModelFactory = object : PromotedOfferSponsorViewModel.Factory {
        override fun create(offerId: String) = PromotedOfferSponsorViewModel(RepositoryFetchTask(appComponent.listingRepository.get()), offerId)
    }
}
