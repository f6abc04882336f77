package app.di

import android.os.Build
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

/**
 * Saved passwords go through the platform's credential manager, which the app reaches without a
 * Play services provider (only androidx.credentials itself is linked) from Android 14 on; before
 * that the login screens get NoCredentialSource.
 */
val AppComponent.useRemoteCredentials: Provider<Boolean>
    get() = singleton("useRemoteCredentials") { Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE }

val AppComponent.downloadRepository: Provider<DownloadRepository>
    get() = singleton("downloadRepository") { DownloadManagerRepository(application) }

/**
 * The login screens' analytics events, handed to the app's analytics sink.
 */
val AppComponent.loginTracker: Provider<LoginTracker>
    get() = singleton("loginTracker") { LoginTrackerImpl(analyticsSink.get()) }
