package app.graphql2

import app.graphql.adapters2.ListingCitiesSuggestionsAdapter
import app.graphql.selections.ListingCitySelections
import app.schema.QueryType
import java.io.IOException

/**
 * phrase is declared String! in the document, so it is non-null here and e() always writes it.
 */
data class LocationSuggestionQuery(
  val phrase: String
) : X3.V_2<LocationSuggestionQuery.Data> {
  override fun c(): String = OPERATION_ID

  override fun d(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Root "data" field of the query type with this operation's selections
  override fun a(): X3.q_2 =
      X3.q_2("data", QueryType.type, null, emptyList(), emptyList(), ListingCitySelections.root)

  override fun b(): X3.N_2<Data> = X3.N_2(ListingCitiesSuggestionsAdapter, false)

  @Throws(IOException::class)
  override fun e(writer: b4.d_2, customScalarAdapters: X3.y_2) {
    val value1 = phrase
    writer.u1("phrase")
    X3.d_2.a.a(writer, customScalarAdapters, value1)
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
   * The list itself is non-null, but individual suggestions in it may be null and need checking.
   */
  data class Data(
    val listingCitiesSuggestions: List<ListingCitiesSuggestion?>
  ) : X3.V_2.a_2
}
