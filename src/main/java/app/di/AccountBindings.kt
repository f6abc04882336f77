package app.di

import android.app.NotificationManager
import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import app.analytics.user.FirebaseEventLogger
import app.analytics2.AnalyticsSessionHandler
import app.analytics2.AnalyticsTrackerAdapter
import app.apollo3.ApolloClientHolder
import app.auth.RepositoryFetcher
import app.auth.StartSessionUseCase
import app.config.AppConfig
import app.navigation.AppIntentNavigator
import app.navigation.IntentNavigator
import app.notification.NotificationBuilder
import app.notification.UserSessionDependencies
import app.push.PreferenceProvider
import app.push.PushRepositoryImpl
import app.push.PushSessionHandler
import app.push.PushTrackerHolder
import app.push.RefreshTokenHandler
import app.push.TokenProvider
import app.push.TraceIdsStore
import app.session.SessionCloser
import app.session.SessionRefresher
import app.session.SessionRepository
import app.session.SessionView
import app.session.TokenFetcher
import app.session.data.ApolloSessionHandler
import app.session.data.ForceLogoutHandler
import app.session.data.ForcedLogoutObserverImpl
import app.session.data.LogoutRepositoryImpl
import app.session.data.RefreshTokenRepositoryImpl
import app.session.data.SessionManagerImpl
import app.session.data.UserSessionParams
import app.session.mapper.RefreshTokenMapper
import app.storage.PreferenceStore
import app.subscription.SubscriptionClientFactory
import app.webview.OffersSyncHandler
import dispatch.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import app.tracking.LokalnieTracker
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import dagger.internal.Provider
import app.credentials.CredentialsLoginUseCase
import app.usecase.CompositeUseCase
import app.usecase.ExchangeTokenAndCreateSessionUseCase
import credentials.CredentialsLoginRepositoryImpl
import credentials.TokenStorage
import pl.ixdavia.android.lokalnie.common.data.CommonLoginRepositoryImpl
import pl.ixdavia.android.lokalnie.common.data.ComposeUtils
import pl.ixdavia.android.lokalnie.common.data.UserCache
import pl.ixdavia.android.lokalnie.common.data.networking.InitializationService
import pl.ixdavia.android.lokalnie.credentials.data.networking.CredentialsLoginService
import network.interceptor.ApiAuthenticator
import network.interceptor.ApolloClientStore
import okhttp3.OkHttpClient
import pl.ixdavia.android.lokalnie.core.push.data.RefreshTokenWorker
import pl.ixdavia.android.lokalnie.core.push.data.RefreshTokenWorker_AssistedFactory
import pl.ixdavia.android.lokalnie.core.session.data.ForceLogoutWorker
import pl.ixdavia.android.lokalnie.core.session.data.ForceLogoutWorker_AssistedFactory
import pl.ixdavia.lokalnie.tracker.analytics.push.PushTracker
import pl.ixdavia.lokalnie.tracker.analytics.push.PushTrackerImpl
import source.Source
import tracking.AnalyticsSink
import android.content.pm.ApplicationInfo
import app.analytics.device.CookieMonsterTracker
import app.analytics.device.DeviceContext
import app.tracker2.DeviceIdStore
import pl.ixdavia.lokalnie.tracker.EnvironmentType
import sink.AnalyticsSinks
import tracker.DriverFactory
import tracker.TrackerDatabase

/**
 * The account part's app-wide bindings: the session (stored tokens, refresh on 401, logout on the
 * server, forced logout), the app's Apollo client, analytics sink and navigator, and the session
 * and push workers' factories. Each is made once (AppComponent.singleton).
 */

/**
 * The app's GraphQL client (queries, mutations and the live subscriptions) on the app-wide OkHttp
 * client, with an in-memory normalized cache; the subscription socket is opened with the stored token.
 */
val AppComponent.apolloClient: Provider<ApolloClient>
    get() = singleton("apolloClient") {
        SubscriptionClientFactory.createApolloClient(
            apiEnvironment.get(), okHttpClient.get(), MemoryCacheFactory(), UserSessionParams(sessionPreferences.get()),
        )
    }

/**
 * The client of the token refresh: on its own OkHttp client, without the authenticator (a refresh
 * answered with 401 must not start another refresh).
 */
val AppComponent.refreshApolloClient: Provider<ApolloClient>
    get() = singleton("refreshApolloClient") {
        SubscriptionClientFactory.createApolloClient(
            apiEnvironment.get(), OkHttpClient.Builder().build(), MemoryCacheFactory(), UserSessionParams(sessionPreferences.get()),
        )
    }

val AppComponent.tokenFetcher: Provider<TokenFetcher>
    get() = singleton("tokenFetcher") { RefreshTokenRepositoryImpl(ApolloClientStore(refreshApolloClient.get()), RefreshTokenMapper()) }

/**
 * Forced logout: schedules ForceLogoutWorker and opens ForcedLogoutActivity when it has run.
 */
val AppComponent.forcedLogoutObserver: Provider<SessionView>
    get() = singleton("forcedLogoutObserver") { ForcedLogoutObserverImpl(application, workManager.get()) }

/**
 * Answers a 401 of the app-wide OkHttp client: retries with a newer stored token, or refreshes
 * the tokens; a refused refresh forces the logout.
 */
val AppComponent.apiAuthenticator: Provider<ApiAuthenticator>
    get() = singleton("apiAuthenticator") { ApiAuthenticator(sessionPreferences.get(), tokenFetcher.get(), forcedLogoutObserver.get()) }

val AppComponent.sessionRepository: Provider<SessionRepository>
    get() = singleton("sessionRepository") {
        SessionManagerImpl(Source(), sessionPreferences.get(), LogoutRepositoryImpl(apolloClient.get()))
    }

val AppComponent.navigator: Provider<IntentNavigator>
    get() = singleton("navigator") { AppIntentNavigator(application) }

val AppComponent.firebaseEventLogger: Provider<FirebaseEventLogger>
    get() = singleton("firebaseEventLogger") { FirebaseEventLogger(FirebaseAnalytics.getInstance(application)) }

/**
 * Where the app's trackers hand their events: the event logger (Firebase Analytics) and the "Cookie Monster" sink,
 * each getting the events whose filter names its type (AnalyticsSinks).
 */
val AppComponent.analyticsSink: Provider<AnalyticsSink>
    get() = singleton("analyticsSink") {
        AnalyticsSinks(
            listOf(firebaseAnalyticsTracker.get(), cookieMonsterTracker.get()),
            if (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) EnvironmentType.DEBUG else EnvironmentType.PROD,
        )
    }

/** The event logger's sink (WebViewAnalyticsHandler also sends to it alone). */
val AppComponent.firebaseAnalyticsTracker: Provider<AnalyticsTrackerAdapter>
    get() = singleton("firebaseAnalyticsTracker") { AnalyticsTrackerAdapter(firebaseEventLogger.get()) }

/** The "Cookie Monster" sink: stores each event in its database and sends them in batches to its endpoint. */
val AppComponent.cookieMonsterTracker: Provider<CookieMonsterTracker>
    get() = singleton("cookieMonsterTracker") {
        CookieMonsterTracker(DeviceIdStore(application), DeviceContext(application), TrackerDatabase(DriverFactory(application)))
    }

val AppComponent.lokalnieTracker: Provider<LokalnieTracker>
    get() = singleton("lokalnieTracker") { LokalnieTracker() }

val AppComponent.pushTracker: Provider<PushTracker>
    get() = singleton("pushTracker") { PushTrackerImpl(analyticsSink.get()) }

internal val AppComponent.pushRepository: Provider<PushRepositoryImpl>
    get() = singleton("pushRepository") { PushRepositoryImpl(PreferenceProvider(application), ApolloClientHolder(apolloClient.get())) }

/**
 * Told on logout (forced or not), before the session is cleared: the Apollo cache and socket, the
 * device's push registration, the web views' cookies, the sell form's drafts, the cached profile, the adult-content confirmation.
 */
val AppComponent.logoutInvokers: Set<SessionCloser>
    get() = setOf(
        ApolloSessionHandler(apolloClient.get(), Source()),
        PushSessionHandler(tokenRefreshScheduler.get(), pushRepository.get()),
        analyticsSessionHandler,
        offersSyncHandler,
        // The sell form's drafts (app/draft/DraftSaver).
        app.draft.DraftSaver(draftRepository.get()),
        // The cached profile (UserProfileUseCase serves it for a day) and the adult-content confirmation.
        app.userprofile2.SessionCleanupJob(userProfileRepository.get() as app.userprofile.UserProfileRepositoryImpl),
        welviTixUseCase,
    )

/**
 * Clears the adult-content confirmation on logout and login (the repository the offer page and the listing share).
 */
val AppComponent.welviTixUseCase: welvitix.WelviTixUseCase
    get() = welvitix.WelviTixUseCase(singleton("welviTixRepository") { welvitix.WelviTixRepositoryImpl(welvitix.WelviTixPreferences(application)) }.get())

/**
 * Clears the web views' cookies on login and logout; on the main thread (where a login started from the UI runs) at once.
 */
val AppComponent.offersSyncHandler: OffersSyncHandler
    get() = OffersSyncHandler(DispatcherProvider(Dispatchers.Main.immediate))

/**
 * Keeps the analytics user id in step with the session (the partner-marketplace id on login).
 */
val AppComponent.analyticsSessionHandler: AnalyticsSessionHandler
    get() = AnalyticsSessionHandler(firebaseEventLogger.get(), lokalnieTracker.get(), RepositoryFetcher(sessionPreferences.get()))

/**
 * Told on login, after the session is stored: the Apollo socket reopens with the new token, the
 * device registers for pushes, analytics takes the user id, the web views' cookies and the adult-content confirmation are cleared.
 */
val AppComponent.loginInvokers: Set<SessionRefresher>
    get() = setOf(
        ApolloSessionHandler(apolloClient.get(), Source()),
        PushSessionHandler(tokenRefreshScheduler.get(), pushRepository.get()),
        analyticsSessionHandler,
        offersSyncHandler,
        welviTixUseCase,
    )

/**
 * Stores a new session and tells the login invokers (every login kind ends here).
 */
val AppComponent.startSessionUseCase: StartSessionUseCase
    get() = StartSessionUseCase(sessionRepository.get(), loginInvokers)

/**
 * The steps every login shares: the initialization call before it, and the exchange of the
 * login's token for the app's session token (TokenExchange mutation).
 */
val AppComponent.loginRepository: Provider<CommonLoginRepositoryImpl>
    get() = singleton("loginRepository") {
        CommonLoginRepositoryImpl(apolloClient.get(), retrofit().create(InitializationService::class.java), UserCache(), ComposeUtils())
    }

/**
 * The token of a login exchanged and the session started with it.
 */
val AppComponent.exchangeTokenAndCreateSessionUseCase: ExchangeTokenAndCreateSessionUseCase
    get() = ExchangeTokenAndCreateSessionUseCase(loginRepository.get(), startSessionUseCase)

/**
 * Login with e-mail and password (REST), after the login initialization.
 */
val AppComponent.credentialsLoginUseCase: CredentialsLoginUseCase
    get() = CredentialsLoginUseCase(
        CredentialsLoginRepositoryImpl(retrofit().create(CredentialsLoginService::class.java), TokenStorage()),
        CompositeUseCase(loginRepository.get()),
    )

/**
 * What PushMessagingService needs (AppComponent injects it as push.PushMessagingServiceInjector).
 */
val AppComponent.pushNotificationHandler: Provider<UserSessionDependencies>
    get() = singleton("pushNotificationHandler") {
        UserSessionDependencies(
            tokenRefreshScheduler.get(),
            PreferenceStore(
                TraceIdsStore(application, moshi.get()),
                NotificationBuilder(application, navigator.get()),
                application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager,
                PushTrackerHolder(pushTracker.get()),
            ),
            sessionPreferences.get(),
        )
    }

/**
 * The session and push workers' assisted factories by worker class name (to join
 * workerAssistedFactories of NetworkBindings).
 */
val AppComponent.accountWorkerAssistedFactories: Map<String, javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>>>
    get() = mapOf(
        ForceLogoutWorker::class.java.name to javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>> {
            ForceLogoutWorker_AssistedFactory(javax.inject.Provider { ForceLogoutHandler(sessionRepository.get(), logoutInvokers) })
        },
        RefreshTokenWorker::class.java.name to javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>> {
            RefreshTokenWorker_AssistedFactory(javax.inject.Provider {
                RefreshTokenHandler(TokenProvider(FirebaseMessaging.getInstance()), sessionRepository.get(), pushRepository.get(), AppConfig("prod"))
            })
        },
    )
