package app.di

import androidx.credentials.CredentialManager
import app.download.DownloadRepository
import app.remoteconfig.RemoteConfigService
import dagger.internal.Provider
import download.DownloadManagerRepository
import pl.ixdavia.lokalnie.tracker.analytics.login.LoginTracker
import pl.ixdavia.lokalnie.tracker.analytics.login.LoginTrackerImpl
import remoteconfig.RemoteConfigProvider
import storage.LocalRemoteConfigStorage

/**
 * App-wide bindings the activity component (ActivityComponent) reads.
 */
val AppComponent.remoteConfigService: Provider<RemoteConfigService>
    get() = singleton("remoteConfigService") { RemoteConfigProvider.createRepository(moshi.get(), LocalRemoteConfigStorage()) }

/**
 * The system credential manager (saved passwords) the login screen's credential source reads.
 */
val AppComponent.credentialsClient: Provider<CredentialManager>
    get() = singleton("credentialsClient") { CredentialManager.create(application) }

val AppComponent.downloadRepository: Provider<DownloadRepository>
    get() = singleton("downloadRepository") { DownloadManagerRepository(application) }

/**
 * The login screens' analytics events, handed to the app's analytics sink.
 */
val AppComponent.loginTracker: Provider<LoginTracker>
    get() = singleton("loginTracker") { LoginTrackerImpl(analyticsSink.get()) }
