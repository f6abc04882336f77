/*
 * Describes the GraphQL query that returns search suggestions for a typed phrase.
 * `serializeVariables` writes the phrase as a string variable, and
 * `ListingSearchSuggestionsAdapter` reads the reply into `Data`, a list of suggestions. Each
 * suggestion has a phrase and an optional category. The type aliases expose these models under the
 * names the adapters use, and both `SearchPhrase` and `SearchSuggestionInput` refer to the same
 * `ListingSearchSuggestion` type.
 */
package app.graphql2

import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.ListingSearchSuggestionsAdapter
import app.schema.QueryType
import app.graphql.selections.SearchSuggestionSelections

/**
 * As a data class, queries with the same `phrase` compare equal.
 */
data class ListingSearchSuggestionQuery(val phrase: String) : Query<ListingSearchSuggestionQuery.Data> {

  // Root field of the query with its selection set
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(SearchSuggestionSelections.suggestionsRootSelections).build()

  // Response adapter for the query data
  override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(ListingSearchSuggestionsAdapter, false)

  // Operation id
  override fun id(): String = "a4fb2ec50bffd9ee3a5e94ea627dc9f4a26d232770e6f3114d3949d483e43391"

  // Query document
  override fun document(): String = "query ListingSearchSuggestion(${'$'}phrase: String!) { listingSearchSuggestions(phrase: ${'$'}phrase) { phrase category { id name } } }"

  /**
   * Matches the operation name declared in `document()`.
   */
  override fun name(): String = "ListingSearchSuggestion"

  // Writes the query variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The key must equal the `$phrase` variable name in the document.
    writer.name("phrase")
    // Written as a JSON string. It is non-null, matching the `String!` declaration.
    StringAdapter.toJson(writer, customScalarAdapters, phrase)
  }

  data class Data(val listingSearchSuggestions: List<ListingSearchSuggestion>) : Query.Data

  /**
   * `category` is nullable, so a suggestion may arrive without any category.
   */
  data class ListingSearchSuggestion(val phrase: String, val category: Category?)

  /**
   * `id` is `Any`, so its runtime form is whatever the adapter produces.
   */
  data class Category(val id: Any, val name: String)

    // Adapters name this model SearchPhrase.
    typealias SearchPhrase = ListingSearchSuggestion

    // Adapters name this model Suggestion.
    typealias Suggestion = Category

    // Adapters name this model SearchSuggestionInput.
    typealias SearchSuggestionInput = ListingSearchSuggestion
}
