package app.di

import androidx.credentials.CredentialManager
import app.download.DownloadRepository
import app.remoteconfig.RemoteConfigService
import dagger.internal.Provider
import download.DownloadManagerRepository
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
