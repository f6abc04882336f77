/*
 * Builds the app's view models by hand, each from services taken from appComponent, and hands them
 * out through a map keyed by class. The providers table pairs a class-name string with a Provider
 * lambda. providerMap wraps that table in Dagger's LazyClassKeyMap, so a lookup with a Class is
 * matched by its name, and only then does the lambda run. Each run of a lambda constructs a new
 * view model together with new use cases, mappers and trackers, while repositories and clients
 * come from appComponent's own providers. The sell-form steps share the helpers host, drafts,
 * formRepository, validationRepository and stepFormTracker, which are called again for every part
 * that needs them.
 */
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
import app.analytics.form.FormEventTracker
import app.category.CategoryViewModel
import app.documents.presentation.DocumentsViewModel
import app.documents.usecase.DocumentInfoLoader
import app.documents.usecase.EnergyEfficiencyDocumentRefresher
import app.documents.usecase.RemoveSafetyDocumentUseCase
import app.documents.usecase.SafetyDocumentsLoader
import app.documents.usecase.SyncEnergyEfficiencyDocumentIdUseCase
import app.documents.usecase.SyncSafetyDocumentsUseCase
import app.documents2.DocumentsRepositoryImpl
import app.documents4.DocumentCoroutine
import app.documents4.DocumentLoadUseCase
import app.delivery.EuContactViewModel
import app.draft.ValidationRepositoryImpl
import app.drararix.viewmodel.DraraRixViewModel
import app.form.data.OfferTypeParser
import app.form.draft.DraftSaver
import app.form.draft.GetRelatedParametersUseCase
import app.form.draft.ParametersFetchAndSyncUseCase
import app.form.draft.ParametersSyncDraftUseCase
import app.form.parameters.ParametersViewModel
import app.form.state.ComponentStateLoader
import app.form.state.DraftConditionsUpdater
import app.form.state.DraraRixSyncDraftUseCase
import app.form.state.FormStateUpdater
import app.form.state.LocationUnitFlowUseCase
import app.form.state.ValidationRunner
import app.form.ui.StepFormTracker
import app.graphql.client.ApolloClientHolder
import app.photos.sheet.PhotoViewModel
import app.remote.tasks.RepositoryFetchTask
import app.sync.SmartSubscriptionUseCase
import category.sync.CategoriesFetchAndSyncUseCase
import category.sync.CategoriesSyncDraftUseCase
import category.sync.CategoryParametersUseCase
import category.sync.ChangeCategoryMetadataUseCase
import category.sync.ResolveCategoryParametersUseCase
import form.extendedparameter.ClearNoLongerValidParametersUseCase
import form.extendedparameter.DraftInfoMapper
import form.extendedparameter.DraftParametersMapper
import form.extendedparameter.GetAllParametersUseCase
import form.extendedparameter.GetUpdatedParametersWithRelatedUseCase
import form.namedescription.presentation.NameDescriptionViewModel
import form.photos.PhotosStepLoader
import form.photos.SavePhotosDraftUseCase
import form.step.namedescription.NameDescriptionSaveUseCase
import form.step.namedescription.NameDescriptionSyncDraftUseCase
import form.step.namedescription.NameDescriptionValidateUseCase
import formerrors.ErrorHandler
import pl.ixdavia.android.lokalnie.core.document.data.networking.DocumentsUploadService
import pl.ixdavia.lokalnie.tracker.analytics.form.FormTrackerImpl
import syvoza.SyvoZaViewModel
import syvoza.usecase.DraftSubmitter
import syvoza.usecase.SyvoZaLoadUseCase
import syvoza.usecase.SyvoZaSyncDraftUseCase
import syvoza.usecase.SyvoZaSyncWorker
import pickuppoint.map.presentation.PickupPointMapStore
import address.map.viewmodel.AddressMapViewModel
import android.location.Geocoder
import app.apollo.provider.ApolloClientProvider
import app.sell.addressmap.SellAddressMapTracker
import form.location.FetchAndGeocodeLocationUseCase
import form.location.GeocodeCoordinatesUseCase
import form.location.LoadDraftTitleUseCase
import form.location.LocationAddressGeocodeUseCase
import location.LocationRepositoryImpl
import mapper.LocationMapper
import preferences.LocationPreferences

/**
 * The view-model component while ServiceProviders (which names all 41 Hilt view models of the app)
 * is not built: ComponentHelper makes this one instead, with the Hilt view models whose classes are
 * built, made as ServiceProviders' IndexedProvider makes them (ActivityComponent's key map names the
 * same classes). Delete it when ServiceProviders builds.
 */
class MainViewModelComponent(val appComponent: AppComponent, builder: ComponentBuilder) : ProviderModule() {

    /**
     * Builds a new TrackHomepageEventUseCase on each call over homepageTracker.get(). The header,
     * carousels and listing view models each call it once, so each of them holds its own use case.
     */
    private fun trackHomepageEventUseCase() = TrackHomepageEventUseCase(appComponent.homepageTracker.get())

    // The sell form's shared pieces: the form scope, the draft store, the form's backend side, its validation and step tracking.
    private fun host() = appComponent.formComponentHost.get()

    /**
     * Calls draftRepository.get() every time instead of keeping the result, so each use case below
     * asks that provider on its own.
     */
    private fun drafts() = appComponent.draftRepository.get()

    /**
     * Asks AppComponent's static factory on each call. Where a step needs the form repository in
     * more than one use case (parameters, DraraRix, SyvoZa), it keeps the result in a local and
     * passes that one value around.
     */
    private fun formRepository() = AppComponent.createFormRepository(appComponent)

    /**
     * Constructs a new ValidationRepositoryImpl on every call: an OfferTypeParser over the shared
     * Apollo client plus a new ErrorHandler. Each view model that validates therefore gets its own
     * instance.
     */
    private fun validationRepository() = ValidationRepositoryImpl(OfferTypeParser(appComponent.apolloClient.get()), ErrorHandler())

    /**
     * Wraps the analytics sink in FormTrackerImpl and then FormEventTracker, and pairs it with the
     * form scope from host(). The name/description, category, parameters, DraraRix and SyvoZa
     * steps each get a new one.
     */
    private fun stepFormTracker() = StepFormTracker(FormEventTracker(FormTrackerImpl(appComponent.analyticsSink.get())), host())

    /**
     * Keys must equal the binary class names that LazyClassKeyMap compares with Class.getName(); a
     * key that differs in any character is never found. Values are lambdas that run only when
     * asked. linkedMapOf keeps insertion order, and a repeated key would replace the earlier
     * entry.
     */
    private val providers: Map<String, Provider<*>> = linkedMapOf(
        "app.homepage.categories.CategoriesViewModel" to Provider {
            // The homepage categories strip only needs a refresher over the homepage repository.
            HomepageCategoriesViewModel(HomepageHeaderRefresher(appComponent.homepageRepository.get()))
        },
        "tordelix.TordeLixViewModel" to Provider {
            // Gets a header loader over the same homepage repository plus an ad-banner tracking
            // use case.
            TordeLixViewModel(HomepageHeaderLoader(appComponent.homepageRepository.get()), AdBannerTrackingUseCase(appComponent.adBannerTracker.get()))
        },
        "homepage.header.HeaderViewModel" to Provider {
            // Reads the session repository once, so SessionInfoProvider, SmartSyncUseCase and
            // IncompleteCartFlowUseCase all receive the same object.
            val sessionRepository = appComponent.sessionRepository.get()
            // The cart repository is fetched twice, once for each cart use case. Source() here is
            // a new instance made for this view model alone.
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
            // Carousels get their own FollowingStatusSource over the following-offer repository,
            // and read follow-status changes through StatusChangesUseCase.
            CarouselsViewModel(GetCarouselsUseCase(appComponent.homepageRepository.get()), trackHomepageEventUseCase(),
                StatusChangesUseCase(FollowingStatusSource(appComponent.followingOfferRepository.get())))
        },
        "homepage4.ListingViewModel" to Provider {
            // Reads the homepage repository and location provider once. The listing and
            // by-location use cases share one repository, and the by-location use case, the
            // regional-icon use case and the view model itself share one location provider.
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
            // The onboarding tracker writes through a WelcomeScreenTrackerImpl on the analytics
            // sink, and MarkOnboardingShown gets OnboardingPreferences built from the application.
            BannerListViewModel(
                OnboardingTrackAction(WelcomeScreenTrackerImpl(appComponent.analyticsSink.get())),
                MarkOnboardingShown(OnboardingPreferences(appComponent.application))
            )
        },
        "app.state2.ChatBinderViewModel" to Provider {
            // The session check and chat tracking each wrap a separate appComponent service.
            ChatBinderViewModel(
                SessionInfoProvider(appComponent.sessionRepository.get()),
                ChatTrackingAction(ChatTrackerImpl(appComponent.analyticsSink.get()))
            )
        },
        "app.following.offer.FollowingOfferViewModel" to Provider {
            // The follow actions, the session check and the following tracker each get their own
            // appComponent service.
            FollowingOfferViewModel(
                FollowingOfferUseCase(appComponent.followingOfferRepository.get()),
                SessionInfoProvider(appComponent.sessionRepository.get()),
                FollowingTrackerCommand(appComponent.followingTracker.get())
            )
        },
        "app.following.listing.FollowingViewModel" to Provider { app.following.ui.followingViewModel(appComponent) },
        "app.following.listing.FollowingListingViewModel" to Provider { app.following.ui.followingListingViewModel(appComponent) },
        "orders.list.SellingViewModel" to Provider {
            // Reads remoteConfigService three times: for selling data, for the feature-flag
            // repository and through RepositoryFetcher. The environment worker gets a new
            // DefaultSource, and apiEndpoints is assigned in also before the view model receives
            // it.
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
            // Passes one SellingTrackerImpl both directly and inside SellingTrackingUseCase, so
            // both paths write through the same tracker instance.
            val sellingTracker = SellingTrackerImpl(appComponent.analyticsSink.get())
            // The page loader sits on an OrdersRepositoryImpl that wraps the shared Apollo client
            // in the orders package's own ApolloClientHolder and maps with the OrderMapper object.
            // The environment worker is set up the same way as for SellingViewModel.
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
            // Reads the photos repository once, so the upload use case and HandleLocalPhotoUseCase
            // share it.
            val photos = appComponent.photosRepository.get()
            // DeletePhotoFilesUseCase takes no dependencies. The remote-config value comes through
            // a SessionValueFetcher over remoteConfigService.
            ChatConversationPhotosViewModel(
                DeletePhotoFilesUseCase(), HandleLocalPhotoUseCase(UploadPhotoUseCase(photos, appComponent.analyticsSink.get()), photos),
                SessionValueFetcher(appComponent.remoteConfigService.get())
            )
        },
        "chat.ChatConversationToolbarViewModel" to Provider {
            // The toolbar's details use case comes from a factory method on appComponent rather
            // than from a provider's get().
            ChatConversationToolbarViewModel(appComponent.chatConversationDetailsUseCase(), UrlSegmentParser())
        },
        "report.conversation.LordeLinViewModel" to Provider {
            // The report repository and the report-messages use case each wrap feedbackRepository,
            // fetched by a separate get().
            LordeLinViewModel(ReportRepository(appComponent.feedbackRepository.get()), ReportMessagesUseCase(appComponent.feedbackRepository.get()))
        },
        // The pickup-point map's markers (ServiceProviders' branch 33).
        "pickuppoint.map.presentation.PickupPointMapStore" to Provider { PickupPointMapStore() },
        // The sell form's steps (StepActivity's fragments), made as ServiceProviders names them, each over the app's form scope and
        // draft store as its job test builds it.
        "form.namedescription.presentation.NameDescriptionViewModel" to Provider {
            // Name/description step: save, sync and validate all work through host() and drafts().
            // Only save takes the form repository, and only validate takes the validation
            // repository.
            NameDescriptionViewModel(
                NameDescriptionSaveUseCase(formRepository(), host(), drafts()), NameDescriptionSyncDraftUseCase(drafts(), host()),
                NameDescriptionValidateUseCase(drafts(), host(), validationRepository()), stepFormTracker(),
            )
        },
        "app.photos.sheet.PhotoViewModel" to Provider {
            // Photos step: loading and draft saving go through the form repository and the form
            // scope, and one photos repository serves both upload and local-photo handling.
            val photos = appComponent.photosRepository.get()
            PhotoViewModel(
                PhotosStepLoader(formRepository(), host()), DeletePhotoFilesUseCase(), SavePhotosDraftUseCase(drafts(), host()),
                HandleLocalPhotoUseCase(UploadPhotoUseCase(photos, appComponent.analyticsSink.get()), photos),
            )
        },
        "app.category.CategoryViewModel" to Provider {
            // One ApolloClientHolder over the shared client serves both
            // ResolveCategoryParametersUseCase and ChangeCategoryMetadataUseCase.
            val apollo = ApolloClientHolder(appComponent.apolloClient.get())
            // Fetching runs through RepositoryFetchTask over a new form repository, and
            // CategoryParametersUseCase gets a new validation repository.
            CategoryViewModel(
                CategoriesFetchAndSyncUseCase(
                    host(), RepositoryFetchTask(formRepository()), ResolveCategoryParametersUseCase(host(), apollo),
                    ChangeCategoryMetadataUseCase(host(), apollo),
                ),
                CategoryParametersUseCase(validationRepository(), host()), CategoriesSyncDraftUseCase(drafts(), host()), stepFormTracker(),
            )
        },
        "app.form.parameters.ParametersViewModel" to Provider {
            // Holds the form repository once, so GetRelatedParametersUseCase,
            // GetAllParametersUseCase and ParametersFetchAndSyncUseCase all use the same instance.
            val repository = formRepository()
            // This one use case is used twice, inside GetAllParametersUseCase and passed straight
            // to ParametersFetchAndSyncUseCase, so both find related parameters through the same
            // object.
            val related = GetUpdatedParametersWithRelatedUseCase(host(), GetRelatedParametersUseCase(repository))
            // DraftInfoMapper pairs mapping all parameters into the draft with clearing parameters
            // that are no longer valid. The fetch-and-sync use case builds its own
            // FormEventTracker instead of calling stepFormTracker().
            ParametersViewModel(
                ParametersFetchAndSyncUseCase(
                    repository, drafts(), host(), FormEventTracker(FormTrackerImpl(appComponent.analyticsSink.get())),
                    DraftInfoMapper(
                        DraftParametersMapper(host(), GetAllParametersUseCase(repository, host(), related)),
                        ClearNoLongerValidParametersUseCase(drafts(), host()),
                    ),
                    related,
                ),
                ParametersSyncDraftUseCase(drafts(), host()), DraftSaver(drafts(), host(), validationRepository()), stepFormTracker(),
            )
        },
        "app.documents.presentation.DocumentsViewModel" to Provider {
            // Builds the documents repository on a Retrofit service created from
            // appComponent.retrofit(). That one instance is shared by the loader and both
            // DocumentCoroutine objects.
            val documents = DocumentsRepositoryImpl(appComponent.retrofit().create(DocumentsUploadService::class.java))
            // DocumentLoadUseCase and DocumentCoroutine take their repository through a property
            // set in apply, which runs before the view model receives them. The energy refresher
            // and the safety-document removal each get their own DocumentCoroutine aimed at the
            // same repository.
            DocumentsViewModel(
                DocumentLoadUseCase().apply { documentsRepository = documents }, SyncEnergyEfficiencyDocumentIdUseCase(drafts(), host()),
                DocumentInfoLoader(host()), EnergyEfficiencyDocumentRefresher(drafts(), host(), DocumentCoroutine().apply { target = documents }),
                SafetyDocumentsLoader(host()), SyncSafetyDocumentsUseCase(drafts(), host()),
                RemoveSafetyDocumentUseCase(drafts(), host(), DocumentCoroutine().apply { target = documents }),
            )
        },
        "app.drararix.viewmodel.DraraRixViewModel" to Provider {
            // One form repository feeds both FormStateUpdater and LocationUnitFlowUseCase.
            val repository = formRepository()
            // SmartSubscriptionUseCase wraps a new SmartSyncUseCase built as for the homepage
            // header, with its own Source(). DraftConditionsUpdater is created with no
            // dependencies.
            DraraRixViewModel(
                FormStateUpdater(repository, drafts(), host(), DraftConditionsUpdater()), DraraRixSyncDraftUseCase(drafts(), host()),
                ValidationRunner(drafts(), host(), validationRepository()), stepFormTracker(),
                SmartSubscriptionUseCase(
                    SmartSyncUseCase(Source(), appComponent.sessionRepository.get(), appComponent.smartRepository.get(), appComponent.remoteConfigService.get())
                ),
                LocationUnitFlowUseCase(repository),
            )
        },
        // The conditions step's address map (AddressMapActivity).
        "address.map.viewmodel.AddressMapViewModel" to Provider {
            // Combines the device location provider, an Android Geocoder on the application, a
            // LocationMapper, the Apollo client and location preferences over the
            // shared-preferences provider. Every location use case below shares this one instance.
            val locations = LocationRepositoryImpl(
                appComponent.locationProvider.get(), Geocoder(appComponent.application), LocationMapper(),
                ApolloClientProvider(appComponent.apolloClient.get()), LocationPreferences(appComponent.sharedPreferencesProvider.get()),
            )
            // GeocodeCoordinatesUseCase is built twice over the same repository: once inside
            // FetchAndGeocodeLocationUseCase and once handed to the view model directly. The draft
            // title is loaded through the form repository and the draft store.
            AddressMapViewModel(
                LocationAddressGeocodeUseCase(locations), LoadDraftTitleUseCase(formRepository(), drafts()),
                FetchAndGeocodeLocationUseCase(locations, GeocodeCoordinatesUseCase(locations)), GeocodeCoordinatesUseCase(locations),
                SellAddressMapTracker(appComponent.analyticsSink.get()),
            )
        },
        "app.delivery.EuContactViewModel" to Provider { EuContactViewModel(ComponentStateLoader(host()), DraraRixSyncDraftUseCase(drafts(), host())) },
        "syvoza.SyvoZaViewModel" to Provider {
            // SyvoZa step: one form repository serves both the loader and the sync worker, while
            // DraftSubmitter gets a new validation repository.
            val repository = formRepository()
            SyvoZaViewModel(
                SyvoZaLoadUseCase(repository, host(), drafts()), SyvoZaSyncDraftUseCase(drafts(), host()),
                DraftSubmitter(drafts(), host(), validationRepository()), SyvoZaSyncWorker(repository, host(), drafts()), stepFormTracker(),
            )
        },
    )

    /**
     * LazyClassKeyMap keeps the string keys and turns a Class lookup into a lookup by that class's
     * name, so no class needs loading to build the map. Each call wraps the same providers table,
     * which is built once per component.
     */
    override fun providerMap(): Map<Class<*>, javax.inject.Provider<*>> = LazyClassKeyMap.of(providers)

    /**
     * Returns an empty map, so none of these view models is offered as a ready instance here, only
     * as a provider through providerMap.
     */
    override fun classKeyedMap(): Map<Class<*>, Any> = emptyMap()
}
