package app.graphql.adapters2

import app.graphql.api.Adapter
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.list
import app.graphql.api.obj
import app.graphql2.ListingSearchSuggestionQuery.Data
import app.graphql2.ListingSearchSuggestionQuery.SearchPhrase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ListingSearchSuggestionsAdapter : Adapter<Data> {
    /**
     * This is a single field, and its index 0 is the only branch handled in fromJson.
     */
    val RESPONSE_NAMES = listOf("listingSearchSuggestions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var listingSearchSuggestions:
                List<SearchPhrase>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The result is a non-null list whose elements are non-null and read through
                // obj(false), the same wrapper toJson uses.
                0 -> listingSearchSuggestions =
                    SearchPhraseAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A response without listingSearchSuggestions throws NullPointerException here.
        return Data(
            listingSearchSuggestions = listingSearchSuggestions!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("listingSearchSuggestions")
        SearchPhraseAdapter.obj(false).list().toJson(writer, customScalarAdapters, value.listingSearchSuggestions)
    }

}
