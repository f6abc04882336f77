/*
 * Stores the last chosen location and fetches location suggestions. save and clear update the
 * cached flow first, then write the preferences file synchronously, so observers and disk agree.
 * load reads the file directly rather than the flow. fetchLocations runs a GraphQL suggestion
 * query and maps the response to Location2 values.
 */
package location.storage

import androidx.core.content.edit
import apollo3.unwrap
import app.graphql.client.ApolloClientHolder as RemoteLocationSource
import mapper.LocationMapper
import app.graphql2.LocationSuggestionQuery
import location2.Location2

internal class LastLocationRepository(
    private val remoteSource: RemoteLocationSource,
    private val mapper: LocationMapper,
    private val lastLocationPreferences: LastLocationPreferences
) : LastLocationStore {

    override fun clear() {
        lastLocationPreferences.cachedLocation.value = null
        // With commit set to true the write is synchronous, so the removal is on disk before clear
        // returns.
        lastLocationPreferences.preferences.edit(true) {
            remove(LastLocationPreferences.KEY_LAST_LOCATION)
        }
    }

    override fun save(location: Location2) {
        lastLocationPreferences.cachedLocation.value = location
        lastLocationPreferences.preferences.edit(true) {
            putString(
                LastLocationPreferences.KEY_LAST_LOCATION,
                lastLocationPreferences.adapter.toJson(location)
            )
        }
    }

    /**
     * Parses the stored JSON again on every call and returns null when nothing is saved.
     */
    override fun load(): Location2? =
        lastLocationPreferences.preferences
            .getString(LastLocationPreferences.KEY_LAST_LOCATION, null)
            ?.let { lastLocationPreferences.adapter.fromJson(it) }


    override suspend fun fetchLocations(phrase: String) =
        remoteSource.apolloClient.query(LocationSuggestionQuery(phrase))
            .execute()
            .let {
                // Null suggestions are dropped, and each remaining one keeps only its slug, name,
                // county and state.
                val data = it.unwrap()
                // Transform response to Location2 list
                data.listingCitiesSuggestions.filterNotNull().map { suggestion ->
                    Location2(
                        slug = suggestion.slug,
                        name = suggestion.name,
                        county = suggestion.county,
                        state = suggestion.state
                    )
                }
            }
}
