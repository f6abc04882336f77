/*
 * Decodes and encodes the listing search-suggestion query data, a single required list of search
 * phrases. Each phrase goes through SearchPhraseAdapter, wrapped as an unbuffered object inside a
 * list, so every phrase is read in one forward pass.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql2.ListingSearchSuggestionQuery.Data
import app.graphql2.ListingSearchSuggestionQuery.SearchPhrase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ListingSearchSuggestionsAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf("listingSearchSuggestions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var listingSearchSuggestions:
                List<SearchPhrase>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> listingSearchSuggestions =
                    SearchPhraseAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If the field never appeared, the local is still null and the !! throws. An empty JSON
        // array gives an empty list instead.
        return Data(
            listingSearchSuggestions = listingSearchSuggestions!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("listingSearchSuggestions")
        SearchPhraseAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.listingSearchSuggestions)
    }

}
