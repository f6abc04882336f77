/*
 * Decodes and encodes the suggested-categories query data, whose only field is a list of category
 * suggestions. Both directions pass each list element through TypenameWrapperAdapter5, wrapped as
 * a buffered object inside a list, so reading and writing stay symmetric.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql2.SuggestedCategoriesQuery.CategorySuggestion2
import app.graphql2.SuggestedCategoriesQuery.Data
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CategoriesSuggestionsAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf("categoriesSuggestions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var categoriesSuggestions: List<CategorySuggestion2>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The buffered wrapper, obj(true), lets the element adapter read each suggestion
                // object more than once. The loop ends as soon as selectName finds no further name
                // from RESPONSE_NAMES.
                0 -> categoriesSuggestions =
                    TypenameWrapperAdapter5.obj(true).list().fromJson(
                        reader,
                        customScalarAdapters
                    )

                else -> break@loop
            }
        }
        // If the field never appeared, the local is still null and the !! throws rather than
        // producing an empty list.
        return Data(
            categoriesSuggestions = categoriesSuggestions!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        writer.name("categoriesSuggestions")
        TypenameWrapperAdapter5.obj(true).list().toJson(writer, customScalarAdapters, value.categoriesSuggestions)
    }

}
