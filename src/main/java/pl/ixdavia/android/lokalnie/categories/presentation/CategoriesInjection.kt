/*
 * Gives the categories fragment a factory for its view model. The fragment supplies the current
 * category, the show-all flag, the entry point and the shared listing parameters. The factory
 * fills in the repository, the category mapper and the listing tracking from the application
 * component.
 */
package pl.ixdavia.android.lokalnie.categories.presentation

import app.categories2.CategoriesApolloHolder
import app.categories2.CategoriesRepositoryImpl
import app.categories3.CategoriesViewModel
import app.categories3.CategoryRef
import app.di.AppComponent
import app.di.analyticsSink
import app.di.apolloClient
import app.search.mapping.SearchRequestMapper
import app.usecase.ListingTrackingUseCase
import categories2.CategoryMapper
import listing.category.ListingCategoryMapper
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import pl.ixdavia.lokalnie.tracker.analytics.listing.ListingTrackerImpl

/**
 * FeatureComponent.injectCategoriesFragment with its branch 9 (CategoriesViewModel.Factory), over the application
 * component: the categories with their offer counts through the app's Apollo client, the picker's tracking on the
 * analytics sink.
 */
fun injectCategoriesScreen(appComponent: AppComponent, fragment: CategoriesFragment) {
    fragment.viewModelFactory = object : CategoriesViewModel.Factory {
        // Each call builds a new repository, Apollo holder and tracker. SearchRequestMapper is
        // passed twice: once to the listing category mapper and once to the repository itself.
        override fun create(
            currentCategory: CategoryRef,
            showAllOffers: Boolean,
            entryPoint: String,
            sharedParams: SharedListingParamsViewModel,
        ): CategoriesViewModel = CategoriesViewModel(
            CategoriesRepositoryImpl(
                CategoriesApolloHolder(appComponent.apolloClient.get()),
                ListingCategoryMapper(SearchRequestMapper),
                SearchRequestMapper,
            ),
            CategoryMapper,
            ListingTrackingUseCase(ListingTrackerImpl(appComponent.analyticsSink.get())),
            currentCategory,
            showAllOffers,
            entryPoint,
            sharedParams,
        )
    }
}
