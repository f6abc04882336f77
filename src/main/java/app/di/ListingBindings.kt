/*
 * Builds the search listing and search screens from application-wide parts and injects them into
 * their fragments. listingRepository and the search repository inside searchViewModelFactory come
 * from singleton under string keys, and each opens its own Room database. The view-model factories
 * build fresh use cases on every create() around those repositories, plus what the screen passes
 * in: a SharedListingParamsViewModel, or an initial phrase and category. The fragment component
 * calls injectListingScreen and injectSearchFragment, which fill a fragment's fields with these
 * factories and the app's navigator and forced-logout observer.
 */
package app.di

import androidx.room.Room
import apollo.ApolloClientHolder
import app.following.StatusChangesUseCase
import app.following2.FollowingStatusSource
import app.listing.banner.GetListingBannersUseCase
import app.listing.banner.GetListingPageUseCase
import app.listing.banner.SaveBannerDisplayUseCase
import app.listing.mapper.ListingMapper
import app.listing.scroll.OfferCounter
import app.listing.search.FiltersBarViewModel
import app.listing.search.ListingViewModel
import app.price.PriceFormatter
import app.price.PromotedOfferMapper
import app.search.mapping.SearchRequestMapper
import app.talvadex.GetWelviTixAcceptanceChangesUseCase
import app.talvadex.WelviTixAcceptanceCheckUseCase
import app.usecase.ListingTrackingUseCase
import categories2.CategoryMapper
import listing.category.ListingCategoryMapper
import listing.search.data.ListingRepositoryImpl
import listing.sorting.ContentRepository
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import pl.ixdavia.android.lokalnie.listing.search.data.storage.ListingSearchDatabase
import pl.ixdavia.lokalnie.tracker.analytics.listing.ListingTrackerImpl
import source.DefaultSource
import welvitix.WelviTixPreferences
import welvitix.WelviTixRepositoryImpl
import dagger.internal.Provider
import pl.ixdavia.android.lokalnie.listing.seller.presentation.SellerListingFragment
import pl.ixdavia.android.lokalnie.listing.seller.presentation.injectSellerListingFragment
import app.dalretor.ApolloClientProvider
import pl.ixdavia.android.lokalnie.search.data.storage.SearchSuggestionsHistoryDatabase
import pl.ixdavia.lokalnie.tracker.analytics.listing.SearchTrackerImpl
import search.domain.GetSearchSuggestionsUseCase
import search.model.SearchViewModel
import search.suggestions.SearchSuggestionsRepositoryImpl
import search.suggestions.SuggestionsMapper
import search.suggestions.usecase.DeleteSearchHistoryUseCase
import search.suggestions.usecase.ObserveSearchHistoryUseCase
import search.suggestions.usecase.SaveSearchHistoryUseCase
import search.suggestions.usecase.TrackSearchUseCase
import search.suggestions.usecase.UpdateSearchHistoryUseCase
import app.ui.base.BaseFragment
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment
import pl.ixdavia.android.lokalnie.search.presentation.SearchFragment
import snackbar.SnackbarEffectHandlerImpl

/**
 * The search listing's app-wide pieces (FeatureComponent's branches 19, 24 and 25, over the
 * application component): its repository with the dismissed-banner store, and the factories
 * MainFragmentComponent.injectListingScreen hands the screen.
 */
internal val AppComponent.listingRepository: Provider<ListingRepositoryImpl>
    get() = singleton("listingRepository") {
        // The database is built inside the singleton lambda, so it opens together with the
        // repository rather than when the app starts. "listing_search_database" is the Room file
        // name; renaming it makes the app open a new, empty file, and the dismissed banners stored
        // in the old one are lost.
        val database = Room.databaseBuilder(application, ListingSearchDatabase::class.java, "listing_search_database")
            .addCallback(ListingSearchDatabase.CREATE_CALLBACK).build()
        // SearchRequestMapper is passed directly and again inside PriceFormatter and
        // ListingCategoryMapper, so one object serves all three. The repository takes only
        // dismissedBannerDao from the database.
        ListingRepositoryImpl(
            ApolloClientHolder(apolloClient.get()), ListingMapper, SearchRequestMapper,
            PriceFormatter(ListingCategoryMapper(SearchRequestMapper), SearchRequestMapper), CategoryMapper,
            PromotedOfferMapper(), database.dismissedBannerDao,
        )
    }

/**
 * Returns a new anonymous factory on each call. Its create() reads listingRepository every time,
 * and GetListingPageUseCase, GetListingBannersUseCase and SaveBannerDisplayUseCase all receive
 * that one instance, so page loading, banner reading and banner saving go through the same
 * repository and Room store.
 */
fun AppComponent.listingViewModelFactory() = object : ListingViewModel.ListingViewModelFactory {
    override fun create(sharedListingParamsViewModel: SharedListingParamsViewModel): ListingViewModel {
        val repository = listingRepository.get()
        // The WelviTix repository is looked up under its own key inside create() rather than
        // through a property. GetWelviTixAcceptanceChangesUseCase and the acceptance check nested
        // in it both get this object, and only the check reads sessionPreferences.
        val welviTix = singleton("welviTixRepository") { WelviTixRepositoryImpl(WelviTixPreferences(application)) }.get()
        return ListingViewModel(
            GetListingPageUseCase(repository),
            ContentRepository(),
            StatusChangesUseCase(FollowingStatusSource(followingOfferRepository.get())),
            GetWelviTixAcceptanceChangesUseCase(welviTix, WelviTixAcceptanceCheckUseCase(sessionPreferences.get(), welviTix)),
            ListingTrackingUseCase(ListingTrackerImpl(analyticsSink.get())),
            CategoryMapper,
            GetListingBannersUseCase(repository),
            SaveBannerDisplayUseCase(repository),
            sharedListingParamsViewModel,
        )
    }
}

/**
 * The filters bar is built only around the SharedListingParamsViewModel the screen supplies, the
 * same argument ListingViewModel's factory takes.
 */
fun AppComponent.filtersBarViewModelFactory() = object : FiltersBarViewModel.FiltersBarViewModelFactory {
    override fun create(sharedListingParamsViewModel: SharedListingParamsViewModel) = FiltersBarViewModel(sharedListingParamsViewModel)
}

/** Each counter with its own dispatchers (FeatureComponent: "its own DefaultSource on each create()"). */
fun offerCounterFactory() = OfferCounter.OfferCounterFactory { OfferCounter(DefaultSource()) }

/** The search screen's view-model factory (FeatureComponent's branch 36): history in one app-wide Room store. */
fun AppComponent.searchViewModelFactory() = object : SearchViewModel.Factory {
    // Every create() returns a new view model carrying initialPhrase and initialCategory as given,
    // and either may be null.
    override fun create(initialPhrase: String?, initialCategory: String?): SearchViewModel {
        val repository = singleton("searchRepository") {
            // Database file "search_suggestions_history". rowsLimitCallback is registered on
            // Room's builder, so it has to be added before build().
            val database = Room.databaseBuilder(application, SearchSuggestionsHistoryDatabase::class.java, "search_suggestions_history")
                .addCallback(SearchSuggestionsHistoryDatabase.rowsLimitCallback).build()
            SearchSuggestionsRepositoryImpl(ApolloClientProvider(apolloClient.get()), database.searchSuggestionsDao(), SuggestionsMapper())
        }.get()
        // One preferences instance serves the save, delete and update history use cases, while the
        // observe use case takes sessionRepository instead.
        val preferences = sessionPreferences.get()
        return SearchViewModel(
            GetSearchSuggestionsUseCase(repository),
            ObserveSearchHistoryUseCase(repository, sessionRepository.get()),
            SaveSearchHistoryUseCase(repository, preferences),
            DeleteSearchHistoryUseCase(repository, preferences),
            UpdateSearchHistoryUseCase(repository, preferences),
            TrackSearchUseCase(SearchTrackerImpl(analyticsSink.get())),
            initialPhrase,
            initialCategory,
        )
    }
}

/** FeatureComponent.injectListingScreen's listing branch (injectListingFragment), over the application component. */
fun AppComponent.injectListingScreen(fragment: BaseFragment) {
    // The seller check runs first and returns at once, so a SellerListingFragment gets only what
    // injectSellerListingFragment sets, even if it is also a ListingFragment. Any other fragment
    // that is not a ListingFragment returns with nothing set and no error.
    if (fragment is SellerListingFragment) return injectSellerListingFragment(this, fragment)
    if (fragment !is ListingFragment) return
    // The four factories and the snackbar handler are new objects for each injection; only
    // navigator and forcedLogoutObserver come from app-wide providers.
    fragment.onScrollOfferCounterFactory = offerCounterFactory()
    fragment.listingViewModelFactory = listingViewModelFactory()
    fragment.filtersBarViewModelFactory = filtersBarViewModelFactory()
    fragment.followingOfferEffectSnackbarHandler = SnackbarEffectHandlerImpl()
    fragment.navigator = navigator.get()
    fragment.forcedLogoutObserver = forcedLogoutObserver.get()
}

/** FeatureComponent.injectSearchFragment, over the application component. */
fun AppComponent.injectSearchFragment(fragment: SearchFragment) {
    fragment.viewModelFactory = searchViewModelFactory()
}
