package app.graphql2

import app.graphql.adapters2.ListingSearchSuggestionsAdapter
import app.schema.QueryType
import app.graphql.selections.SearchSuggestionSelections

/**
 * Data class, so queries with the same phrase compare equal.
 */
data class ListingSearchSuggestionQuery(val phrase: String) : X3.V_2<ListingSearchSuggestionQuery.Data> {

  // Root field of the query with its selection set
  override fun a(): X3.q_2 = X3.q_2(
    "data",
    QueryType.type,
    null,
    emptyList(),
    emptyList(),
    SearchSuggestionSelections.suggestionsRootSelections
  )

  // Response adapter for the query data
  override fun b(): X3.N_2<Data> = X3.N_2(ListingSearchSuggestionsAdapter, false)

  // Operation id
  override fun c(): String = "a4fb2ec50bffd9ee3a5e94ea627dc9f4a26d232770e6f3114d3949d483e43391"

  // Query document
  override fun d(): String = "query ListingSearchSuggestion(${'$'}phrase: String!) { listingSearchSuggestions(phrase: ${'$'}phrase) { phrase category { id name } } }"

  override fun name(): String = "ListingSearchSuggestion"

  // Writes the query variables
  override fun e(writer: b4.d_2, customScalarAdapters: X3.y_2) {
    // The key must match $phrase in d(). phrase is declared String! there, so the Kotlin property
    // is non-null.
    writer.u1("phrase")
    X3.d_2.a.a(writer, customScalarAdapters, phrase)
  }

  data class Data(val listingSearchSuggestions: List<ListingSearchSuggestion>) : X3.V_2.a_2

  /**
   * category is nullable, so a suggestion can come back with a phrase but no category.
   */
  data class ListingSearchSuggestion(val phrase: String, val category: Category?)

  data class Category(val id: Any, val name: String)
}
