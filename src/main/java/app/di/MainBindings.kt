/*
 * Declares app-wide providers for the main activity, chat, photo upload and address search. Each
 * is built from the Apollo client, the REST client, the application context or other providers.
 * Most go through singleton under a string key, so a lambda builds the object together with its
 * collaborators. mainViewModelFactory and the two chat functions instead build new objects on
 * every call. networkStatusTracker and sessionRepository feed the unread count, the conversation
 * list and the message store alike.
 */
package app.di

import app.core.compat.PackageInfoProvider
import app.data.repository.AppVersionApi
import app.data.repository.SupportedAppVersionRepositoryImpl
import app.apollo2.ApolloGateway
import app.gdpr.ShouldShowGdprDialogUseCase
import app.gdpr.data.GdprConsentsRepositoryImpl
import environment.GetEnvironmentTypeWorker
import source.DefaultSource
import app.data.repository.StoriesApi
import app.data.repository.StoriesRepositoryImpl
import app.main.usecase.DeeplinkWhitelistUseCase
import app.main.usecase.GetStoriesUseCase
import app.main.usecase.IsForceUpdateRequiredUseCase
import app.mainview.MainActivityViewModel
import appupdate.AppUpdateController
import appupdate.AppUpdateHandler
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import androidx.core.app.NotificationManagerCompat
import app.notification.PermissionRequestPreferences
import app.onboarding.OnboardingPreferences
import chat.notification.NotificationPermissionCheck
import app.unreadcount.ObserveUnreadThreadsCountUseCase
import dagger.internal.Provider
import deeplink.DeepLinkActionHandler
import kotlinx.coroutines.flow.SharingStarted
import network2.NetworkStatusTracker
import offerdetails.TrackingAction4
import pl.ixdavia.android.lokalnie.main.MainRouter
import pl.ixdavia.lokalnie.tracker.analytics.deeplink.DeeplinkTrackerImpl
import app.chat.mapping.ChatConversationDetailsMapper
import app.chat.mapping.ConversationMapper
import app.network2.ApolloHolder
import app.url.UrlSegmentParser
import chat.conversation.data.ChatMessageRepositoryImpl
import chat.conversation.data.ChatOfferActionsRepositoryImpl
import chat.conversation.usecase.ChatTrackerUseCase
import chat.conversation.usecase.GetChatConversationDetailsUseCase
import chat.conversations.data.ChatConversationsRepositoryImpl
import chat.conversations.data2.ApolloClientHolder
import chat.conversations.data2.ConversationsDataSource
import chat.data.ChatApiClient
import chat.data.ChatMessageDao
import chat.mapper.OfferMapper
import mappers.ReportMapper
import address.search.PlacesAddressSearchRepository
import pl.ixdavia.android.lokalnie.addresssearch.data.networking.PlacesApiService
import remote.OfferRepository as AddressApi
import app.photo.ImageCropper
import app.photo2.ApolloClientHolder as PhotoApolloClientHolder
import app.photos.crop.PhotosRepositoryImpl
import dispatch.DispatcherProvider
import pl.ixdavia.android.lokalnie.core.photos.data.networking.PhotoUploadService
import pl.ixdavia.android.lokalnie.chatv2.report.data.LordeLinRepositoryImpl
import pl.ixdavia.lokalnie.tracker.analytics.chat.conversation.ChatConversationTrackerImpl

/**
 * The main screen's app-wide bindings (ActivityComponent.injectMainActivity reads them).
 */
val AppComponent.mainRouter: Provider<MainRouter>
    get() = singleton("mainRouter") { MainRouter() }

/**
 * This is not a singleton. The Provider lambda runs on every get() and gives a new factory object,
 * and each create() builds a new MainActivityViewModel with new use cases and repositories. Only
 * values read through get() inside it come from shared providers.
 */
val AppComponent.mainViewModelFactory: Provider<MainActivityViewModel.Factory>
    get() = Provider {
        object : MainActivityViewModel.Factory {
            /**
             * The arguments are positional, so their order has to follow the constructor.
             * PermissionRequestPreferences is built twice, once inside TrackingAction4 and once
             * passed directly, giving two separate objects over the same application context.
             */
            override fun create(): MainActivityViewModel = MainActivityViewModel(
                MainActivityViewModel.StateReducer(AppComponent.TAB_IDS),
                OnboardingPreferences(application).preferences,
                ObserveUnreadThreadsCountUseCase(
                    apolloClient.get(), networkStatusTracker.get(), sessionRepository.get(), SharingStarted.WhileSubscribed()
                ),
                DeepLinkActionHandler(DeeplinkTrackerImpl(analyticsSink.get())),
                IsForceUpdateRequiredUseCase(PackageInfoProvider(application), SupportedAppVersionRepositoryImpl(AppVersionApi(apolloClient.get()))),
                TrackingAction4(PermissionRequestPreferences(application)),
                NotificationPermissionCheck(NotificationManagerCompat.from(application)),
                PermissionRequestPreferences(application),
                ShouldShowGdprDialogUseCase(GdprConsentsRepositoryImpl(ApolloGateway(apolloClient.get())), GetEnvironmentTypeWorker(DefaultSource(), remoteConfigService.get())),
                sessionRepository.get(),
                GetStoriesUseCase(StoriesRepositoryImpl(StoriesApi(apolloClient.get()))),
                DeeplinkWhitelistUseCase(remoteConfigService.get()),
                navigator.get(),
            )
        }
    }

/**
 * In-app updates through Play (injectMainActivity / injectSubcategoriesActivity hand it on as layoutManagerFactory).
 */
val AppComponent.layoutManagerFactory: Provider<AppUpdateHandler>
    get() = singleton("layoutManagerFactory") { AppUpdateController(AppUpdateManagerFactory.create(application)) }

/**
 * Whether the device is online (the live subscriptions wait for the network).
 */
val AppComponent.networkStatusTracker: Provider<NetworkStatusTracker>
    get() = singleton("networkStatusTracker") { NetworkStatusTracker(application) }

/**
 * The chat's app-wide repositories (FeatureComponent's conversationRepository, chatDao, offerActionsApi and feedbackRepository):
 * the messages tab and the conversation screen share them.
 */
val AppComponent.conversationRepository: Provider<ChatConversationsRepositoryImpl>
    get() = singleton("chatConversationsRepository") {
        // The key is "chatConversationsRepository", not the property name. The data source gets
        // SharingStarted.WhileSubscribed() with default arguments, meaning no stop delay and a
        // replay cache that never expires. Both mappers are created once, together with the
        // repository.
        ChatConversationsRepositoryImpl(
            ConversationsDataSource(apolloClient.get(), networkStatusTracker.get(), sessionRepository.get(), SharingStarted.WhileSubscribed()),
            ApolloClientHolder(apolloClient.get()), ConversationMapper(), ChatConversationDetailsMapper(),
        )
    }

/**
 * Built from the same four inputs as the conversations data source, so the message store and the
 * conversation list are separate objects over one Apollo client, network tracker and session
 * repository.
 */
val AppComponent.chatDao: Provider<ChatMessageDao>
    get() = singleton("chatDao") { ChatMessageDao(apolloClient.get(), networkStatusTracker.get(), sessionRepository.get(), SharingStarted.WhileSubscribed()) }

/**
 * The API client and OfferMapper are created once, inside the singleton lambda.
 */
val AppComponent.offerActionsApi: Provider<ChatOfferActionsRepositoryImpl>
    get() = singleton("offerActionsApi") { ChatOfferActionsRepositoryImpl(ChatApiClient(apolloClient.get()), OfferMapper()) }

val AppComponent.feedbackRepository: Provider<LordeLinRepositoryImpl>
    get() = singleton("feedbackRepository") { LordeLinRepositoryImpl(ApolloHolder(apolloClient.get()), ReportMapper()) }

/**
 * These are functions, not providers: each call builds a new use case and tracker, and only
 * analyticsSink and conversationRepository underneath are shared. MainFragmentComponent calls them
 * once per conversation view model it creates.
 */
fun AppComponent.chatEventTracker(): ChatTrackerUseCase = ChatTrackerUseCase(ChatConversationTrackerImpl(analyticsSink.get()))

fun AppComponent.chatConversationDetailsUseCase() = GetChatConversationDetailsUseCase(conversationRepository.get(), UrlSegmentParser())

/**
 * Photo uploads (the conversation's photos): the files go to /photos of the REST API, crops through the Apollo client.
 */
val AppComponent.photosRepository: Provider<PhotosRepositoryImpl>
    get() = singleton("photosRepository") {
        // retrofit().create makes a Retrofit proxy of PhotoUploadService when the singleton lambda
        // runs, and ImageCropper and DispatcherProvider are created alongside it.
        PhotosRepositoryImpl(retrofit().create(PhotoUploadService::class.java), PhotoApolloClientHolder(apolloClient.get()), ImageCropper(), DispatcherProvider())
    }

/**
 * The address search (FeatureComponent's addressApi: the sell form's address step, the pickup-point map's address field):
 * Places autocomplete and details over the app's REST client.
 */
val AppComponent.addressApi: Provider<AddressApi>
    get() = singleton("addressApi") { PlacesAddressSearchRepository(retrofit().create(PlacesApiService::class.java)) }
