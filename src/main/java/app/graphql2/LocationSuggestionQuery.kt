/*
 * Defines a GraphQL query that sends one required phrase string and reads back a list of city
 * suggestions, each with slug, name, county and state. The class returns its fixed id, document
 * and name, and rootField supplies the selection tree from ListingCitySelections. Outgoing
 * variables are written by serializeVariables. The response is parsed by
 * ListingCitiesSuggestionsAdapter, wrapped in an ObjectAdapter, into Data.
 */
package app.graphql2

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.ListingCitiesSuggestionsAdapter
import app.graphql.selections.ListingCitySelections
import app.schema.QueryType
import java.io.IOException

/**
 * As a data class, two queries with the same phrase are equal and hash alike.
 */
data class LocationSuggestionQuery(
  val phrase: String
) : Query<LocationSuggestionQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Root "data" field of the query type with this operation's selections
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", QueryType.type).selections(ListingCitySelections.listingCitiesSuggestionsSelections).build()

  override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(ListingCitiesSuggestionsAdapter, false)

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The phrase is always written, even when it is empty, because the document declares it as a
    // non-null String.
    val value1 = phrase
    writer.name("phrase")
    StringAdapter.toJson(writer, customScalarAdapters, value1)
  }

  companion object {
    private val OPERATION_ID: String =
        "c14102786c2bdc332337322150e9778ac9654dc9965c3e7dd2ca9f6ce8064ea3"

    private val OPERATION_DOCUMENT = "query LocationSuggestion(\$phrase: String!) { listingCitiesSuggestions(phrase: \$phrase) { slug name county state } }"

    private val OPERATION_NAME: String = "LocationSuggestion"
  }

  data class ListingCitiesSuggestion(
    val slug: String,
    val name: String,
    val county: String,
    val state: String
  )

  /**
   * The list itself is non-null, but any of its entries may be null.
   */
  data class Data(
    val listingCitiesSuggestions: List<ListingCitiesSuggestion?>
  ) : Query.Data
}
