package app.di

import app.auth.RepositoryFetcher
import app.auth.SessionInfoProvider
import app.auth.SessionValueFetcher
import app.url.UrlSegmentParser
import chat.ChatConversationToolbarViewModel
import io.ReportRepository
import photo.upload.DeletePhotoFilesUseCase
import photo.upload.HandleLocalPhotoUseCase
import photo.upload.UploadPhotoUseCase
import photos2.ChatConversationPhotosViewModel
import report.ReportMessagesUseCase
import report.conversation.LordeLinViewModel
import app.selling.domain.GetSellingDataUseCase
import app.selling.repository.SellingRepositoryImpl
import app.usecase.SellingTrackingUseCase
import environment.GetEnvironmentTypeWorker
import featureflag.RemoteConfigFeatureFlagRepository
import offers2.OfferUpdateUseCase
import orders.list.SellingViewModel
import pl.ixdavia.lokalnie.tracker.analytics.selling.SellingTrackerImpl
import source.DefaultSource
import app.onboarding.OnboardingPreferences
import pl.ixdavia.android.lokalnie.buy.presentation.buyViewModel
import consentsui.consentsViewModel
import map.location.MapViewModel
import pl.ixdavia.android.lokalnie.alloffers.presentation.allOffersToolbarViewModel
import pl.ixdavia.android.lokalnie.alloffers.presentation.allOffersViewModel
import pl.ixdavia.android.lokalnie.smartdetailswebview.presentation.SmartDetailsWebViewModel
import pl.ixdavia.android.lokalnie.login.presentation.credentialsLoginViewModel
import pl.ixdavia.android.lokalnie.login.presentation.oneClickAccountChooserViewModel
import pl.ixdavia.android.lokalnie.login.presentation.oneClickLoginViewModel
import pl.ixdavia.android.lokalnie.login.presentation.secondFactorVerificationViewModel
import pl.ixdavia.android.lokalnie.login.presentation.socialLoginViewModel
import orders.data.ApolloClientHolder as OrdersApolloClientHolder
import orders.data.OrdersRepositoryImpl
import orders.mapping.OrderMapper
import orders2.OrdersPageLoader
import orders3.OrdersViewModel
import app.viewmodel.BannerListViewModel
import onboarding.MarkOnboardingShown
import onboarding.OnboardingTrackAction
import pl.ixdavia.lokalnie.tracker.analytics.welcomescreen.WelcomeScreenTrackerImpl
import app.chat.ChatTrackingAction
import app.following.FollowingOfferUseCase
import app.following.FollowingTrackerCommand
import app.following.StatusChangesUseCase
import app.following.offer.FollowingOfferViewModel
import app.following2.FollowingStatusSource
import app.homepage.domain.GetHeaderDataUseCase
import app.homepage.domain.GetHomepageListingByLocationUseCase
import app.homepage.domain.GetHomepageListingUseCase
import app.homepage.domain.GetRegionalIconUseCase
import app.homepage.domain.HomepageHeaderLoader
import app.homepage.domain.HomepageHeaderRefresher
import app.homepage.domain.TrackHomepageEventUseCase
import app.state2.ChatBinderViewModel
import app.sync.SmartSyncUseCase
import carousels.CarouselsViewModel
import carousels.GetCarouselsUseCase
import cart2.GetIncompleteCartUseCase
import cart2.IncompleteCartFlowUseCase
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider
import homepage.CityIcons
import homepage.header.GreetingProvider
import homepage.header.HeaderViewModel
import pl.ixdavia.lokalnie.tracker.analytics.chat.ChatTrackerImpl
import source.Source
import tordelix.AdBannerTrackingUseCase
import tordelix.TordeLixViewModel
import app.homepage.categories.CategoriesViewModel as HomepageCategoriesViewModel
import homepage4.ListingViewModel as HomepageListingViewModel

/**
 * The view-model component while ServiceProviders (which names all 41 Hilt view models of the app)
 * is not built: ComponentHelper makes this one instead, with the Hilt view models whose classes are
 * built, made as ServiceProviders' IndexedProvider makes them. MainActivityComponent's factory names
 * the same classes (VIEW_MODELS). Delete it with MainActivityComponent when ActivityComponent and
 * ServiceProviders build.
 */
class MainViewModelComponent(val appComponent: AppComponent, builder: ComponentBuilder) : ProviderModule() {

    private fun trackHomepageEventUseCase() = TrackHomepageEventUseCase(appComponent.homepageTracker.get())

    private val providers: Map<String, Provider<*>> = linkedMapOf(
        "app.homepage.categories.CategoriesViewModel" to Provider {
            HomepageCategoriesViewModel(HomepageHeaderRefresher(appComponent.homepageRepository.get()))
        },
        "tordelix.TordeLixViewModel" to Provider {
            TordeLixViewModel(HomepageHeaderLoader(appComponent.homepageRepository.get()), AdBannerTrackingUseCase(appComponent.adBannerTracker.get()))
        },
        "homepage.header.HeaderViewModel" to Provider {
            val sessionRepository = appComponent.sessionRepository.get()
            HeaderViewModel(
                GetHeaderDataUseCase(
                    appComponent.homepageRepository.get(), SessionInfoProvider(sessionRepository),
                    SmartSyncUseCase(Source(), sessionRepository, appComponent.smartRepository.get(), appComponent.remoteConfigService.get())
                ),
                GreetingProvider(appComponent.resources()),
                IncompleteCartFlowUseCase(sessionRepository, appComponent.cartRepository.get()),
                GetIncompleteCartUseCase(appComponent.cartRepository.get()),
                trackHomepageEventUseCase()
            )
        },
        "carousels.CarouselsViewModel" to Provider {
            CarouselsViewModel(GetCarouselsUseCase(appComponent.homepageRepository.get()), trackHomepageEventUseCase())
        },
        "homepage4.ListingViewModel" to Provider {
            val repository = appComponent.homepageRepository.get()
            val locationProvider = appComponent.locationProvider.get()
            HomepageListingViewModel(
                GetHomepageListingUseCase(repository),
                GetHomepageListingByLocationUseCase(repository, locationProvider),
                GetRegionalIconUseCase(appComponent.regionalIconRepository.get(), locationProvider),
                CityIcons(),
                locationProvider,
                StatusChangesUseCase(FollowingStatusSource(appComponent.followingOfferRepository.get())),
                trackHomepageEventUseCase()
            )
        },
        "app.viewmodel.BannerListViewModel" to Provider {
            BannerListViewModel(
                OnboardingTrackAction(WelcomeScreenTrackerImpl(appComponent.analyticsSink.get())),
                MarkOnboardingShown(OnboardingPreferences(appComponent.application))
            )
        },
        "app.state2.ChatBinderViewModel" to Provider {
            ChatBinderViewModel(
                SessionInfoProvider(appComponent.sessionRepository.get()),
                ChatTrackingAction(ChatTrackerImpl(appComponent.analyticsSink.get()))
            )
        },
        "app.following.offer.FollowingOfferViewModel" to Provider {
            FollowingOfferViewModel(
                FollowingOfferUseCase(appComponent.followingOfferRepository.get()),
                SessionInfoProvider(appComponent.sessionRepository.get()),
                FollowingTrackerCommand(appComponent.followingTracker.get())
            )
        },
        "orders.list.SellingViewModel" to Provider {
            SellingViewModel(
                GetSellingDataUseCase(
                    appComponent.sessionRepository.get(), SellingRepositoryImpl(appComponent.apolloClient.get()), appComponent.remoteConfigService.get()
                ),
                GetEnvironmentTypeWorker(DefaultSource()).also { it.apiEndpoints = appComponent.apiEndpoints.get() },
                OfferUpdateUseCase(appComponent.offersRepository.get()),
                RepositoryFetcher(RemoteConfigFeatureFlagRepository(appComponent.remoteConfigService.get())),
                appComponent.resources(),
                SellingTrackingUseCase(SellingTrackerImpl(appComponent.analyticsSink.get()))
            )
        },
        "orders3.OrdersViewModel" to Provider {
            val sellingTracker = SellingTrackerImpl(appComponent.analyticsSink.get())
            OrdersViewModel(
                OrdersPageLoader(OrdersRepositoryImpl(OrdersApolloClientHolder(appComponent.apolloClient.get()), OrderMapper)),
                sellingTracker,
                GetEnvironmentTypeWorker(DefaultSource()).also { it.apiEndpoints = appComponent.apiEndpoints.get() },
                SellingTrackingUseCase(sellingTracker),
            )
        },
        "pl.ixdavia.android.lokalnie.buy.presentation.model.BuyViewModel" to Provider { buyViewModel(appComponent) },
        "app.listing2.ConsentsViewModel" to Provider { consentsViewModel(appComponent) },
        "alloffers.toolbar.AllOffersToolbarActionsViewModel" to Provider { allOffersToolbarViewModel(appComponent) },
        "pl.ixdavia.android.lokalnie.alloffers.presentation.model.AllOffersViewModel" to Provider { allOffersViewModel() },
        "map.location.MapViewModel" to Provider { MapViewModel(appComponent.locationProvider.get()) },
        "pl.ixdavia.android.lokalnie.smartdetailswebview.presentation.SmartDetailsWebViewModel" to Provider { SmartDetailsWebViewModel() },
        "credentials.login.CredentialsLoginViewModel" to Provider { credentialsLoginViewModel(appComponent) },
        "app.sociallogin.ui.SocialLoginViewModel" to Provider { socialLoginViewModel(appComponent) },
        "app.login2.OneClickLoginViewModel" to Provider { oneClickLoginViewModel(appComponent) },
        "oneclick.login.OneClickAccountChooserViewModel" to Provider { oneClickAccountChooserViewModel(appComponent) },
        "app.ui.fragment.SecondFactorVerificationViewModel" to Provider { secondFactorVerificationViewModel(appComponent) },
        // The conversation screen's photos, toolbar and report (ServiceProviders' photos, toolbar and its branch 35).
        "photos2.ChatConversationPhotosViewModel" to Provider {
            val photos = appComponent.photosRepository.get()
            ChatConversationPhotosViewModel(
                DeletePhotoFilesUseCase(), HandleLocalPhotoUseCase(UploadPhotoUseCase(photos, appComponent.analyticsSink.get()), photos),
                SessionValueFetcher(appComponent.remoteConfigService.get())
            )
        },
        "chat.ChatConversationToolbarViewModel" to Provider {
            ChatConversationToolbarViewModel(appComponent.chatConversationDetailsUseCase(), UrlSegmentParser())
        },
        "report.conversation.LordeLinViewModel" to Provider {
            LordeLinViewModel(ReportRepository(appComponent.feedbackRepository.get()), ReportMessagesUseCase(appComponent.feedbackRepository.get()))
        },
    )

    override fun providerMap(): Map<Class<*>, javax.inject.Provider<*>> = LazyClassKeyMap.of(providers)

    override fun classKeyedMap(): Map<Class<*>, Any> = emptyMap()
}
