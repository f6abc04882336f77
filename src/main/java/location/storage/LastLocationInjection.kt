package location.storage

import app.di.AppComponent
import app.di.apolloClient
import app.di.moshi
import app.graphql.client.ApolloClientHolder
import dagger.internal.Provider
import mapper.LocationMapper

/**
 * The app-wide store of the last chosen listing location (shared preferences) with the place suggestions on the
 * app's Apollo client: one for the location picker and the location search.
 */
internal val AppComponent.lastLocationStore: Provider<LastLocationStore>
    get() = singleton("lastLocationStore") {
        LastLocationRepository(
            ApolloClientHolder(apolloClient.get()),
            LocationMapper(),
            LastLocationPreferences(application, moshi.get()),
        )
    }
