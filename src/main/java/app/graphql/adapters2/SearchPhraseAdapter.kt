/*
 * Maps a search suggestion input to and from ListingSearchSuggestionQuery.SearchSuggestionInput.
 * The input holds a required phrase and an optional category, and the category object goes to
 * IdNameAdapter2.
 */
package app.graphql.adapters2

import app.graphql2.ListingSearchSuggestionQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SearchPhraseAdapter : Adapter<ListingSearchSuggestionQuery.SearchSuggestionInput> {
    val FIELD_NAMES = listOf("phrase", "category")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingSearchSuggestionQuery.SearchSuggestionInput {
        var phrase: String? = null
        var category: ListingSearchSuggestionQuery.Category? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // phrase uses StringAdapter, so a JSON null is not expected here.
                0 -> phrase = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj().nullable() turns a JSON null category into null, and a missing category
                // field also stays null.
                1 -> category = IdNameAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only phrase is checked with !!, so a missing phrase throws while a missing category does
        // not.
        return ListingSearchSuggestionQuery.SearchSuggestionInput(phrase!!, category)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingSearchSuggestionQuery.SearchSuggestionInput) {
        writer.name("phrase")
        StringAdapter.toJson(writer, customScalarAdapters, value.phrase)
        writer.name("category")
        // A null category is written as JSON null, so the "category" name is always present in the
        // output.
        IdNameAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.category)
    }
}
