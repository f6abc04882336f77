package app.di

import app.auth2.CredentialSource
import app.core.compat.ChannelHolder
import dagger.internal.Provider

/**
 * What the fragment component (FeatureComponent) reads from its activity component under other
 * names: the activity's UI event channel (the home tab's "scroll to top") and the credential
 * source of the login screens.
 */
val ActivityComponent.uiEventsMiddleware: Provider<ChannelHolder>
    get() = helperProvider

val ActivityComponent.externalCredentialsProvider: Provider<CredentialSource>
    get() = credentialsManagerProvider
