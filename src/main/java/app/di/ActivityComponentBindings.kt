package app.di

import app.auth2.CredentialSource
import app.core.compat.ChannelHolder

/**
 * What the fragment component (FeatureComponent) reads from its activity component under other
 * names: the activity's UI event channel (the home tab's "scroll to top") and the credential
 * source of the login screens.
 */
val ActivityComponent.uiEventsMiddleware: h9.c_2<ChannelHolder>
    get() = helperProvider

val ActivityComponent.externalCredentialsProvider: h9.c_2<CredentialSource>
    get() = credentialsManagerProvider
