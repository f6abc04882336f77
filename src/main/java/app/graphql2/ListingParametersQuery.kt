package app.graphql2

import app.graphql.adapters2.ListingParametersAdapter
import app.schema.QueryType
import app.graphql.selections.ListingParametersSelections

/**
 * Data class, so two queries with equal categoryId values are equal and hash alike. categoryId is
 * typed Any and is sent as the BinaryId! variable.
 */
data class ListingParametersQuery(val categoryId: Any) : X3.V_2<ListingParametersQuery.Data> {

  // Root field of the query with its selection set
  override fun a(): X3.q_2 = X3.q_2(
    "data",
    QueryType.type,
    null,
    emptyList(),
    emptyList(),
    ListingParametersSelections.listingParametersRootSelections
  )

  // Response adapter for the query data
  override fun b(): X3.N_2<Data> = X3.N_2(ListingParametersAdapter, false)

  // Operation id
  override fun c(): String = "58aed2c99de2671a168612d607b248d6ff959959fdfc10303f2d2f085631e594"

  // Query document
  override fun d(): String = "query listingParameters(${'$'}categoryId: BinaryId!) { listingParameters(categoryId: ${'$'}categoryId) { __typename id unit name ... on DictionaryParameter { options { id value } isMultiselect } ... on IntegerParameter { minimumValue maximumValue isRange } ... on FloatParameter { floatPrecision minimumValue maximumValue isRange } } }"

  override fun name(): String = "listingParameters"

  // Writes the query variables
  override fun e(writer: b4.d_2, customScalarAdapters: X3.y_2) {
      // The key must match $categoryId in the document from d(), and the key is written before its
      // value.
      writer.u1("categoryId")
      X3.d_2.g.a(writer, customScalarAdapters, categoryId)
  }

  data class Data(val listingParameters: List<ListingParameter>) : X3.V_2.a_2

  /**
   * Each inline fragment targets a different concrete type, so at most one on* field is non-null.
   * It matches __typename, and all three are null for any other parameter type.
   */
  data class ListingParameter(
    val __typename: String,
    val id: Any,
    val unit: String?,
    val name: String,
    val onDictionaryParameter: OnDictionaryParameter?,
    val onIntegerParameter: OnIntegerParameter?,
    val onFloatParameter: OnFloatParameter?
  )

  data class OnDictionaryParameter(val options: List<Option>, val isMultiselect: Boolean)
  data class Option(val id: Any, val value: String)

  data class OnIntegerParameter(val minimumValue: Double?, val maximumValue: Double?, val isRange: Boolean)

  data class OnFloatParameter(val floatPrecision: Int, val minimumValue: Double?, val maximumValue: Double?, val isRange: Boolean)
}
