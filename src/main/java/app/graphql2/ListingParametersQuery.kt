/*
 * Describes the GraphQL query that fetches the parameters defined for one category, identified by
 * `categoryId`. `serializeVariables` writes that id, and `ListingParametersAdapter` reads the
 * response into `Data`, which holds a list of `ListingParameter`. Every parameter carries the
 * common fields. Its dictionary, integer and float parts are nullable, because the document asks
 * for them through inline fragments on `DictionaryParameter`, `IntegerParameter` and
 * `FloatParameter`.
 */
package app.graphql2

import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.ListingParametersAdapter
import app.schema.QueryType
import app.graphql.selections.ListingParametersSelections

/**
 * As a data class, two queries with equal `categoryId` values compare equal. `categoryId` is `Any`
 * because the document declares it as the `BinaryId` scalar.
 */
data class ListingParametersQuery(val categoryId: Any) : Query<ListingParametersQuery.Data> {

  // Root field of the query with its selection set
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(ListingParametersSelections.listingParametersRootSelections).build()

  // Response adapter for the query data
  override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(ListingParametersAdapter, false)

  // Operation id
  override fun id(): String = "58aed2c99de2671a168612d607b248d6ff959959fdfc10303f2d2f085631e594"

  // Query document
  override fun document(): String = "query listingParameters(${'$'}categoryId: BinaryId!) { listingParameters(categoryId: ${'$'}categoryId) { __typename id unit name ... on DictionaryParameter { options { id value } isMultiselect } ... on IntegerParameter { minimumValue maximumValue isRange } ... on FloatParameter { floatPrecision minimumValue maximumValue isRange } } }"

  /**
   * Matches the operation name declared in `document()`.
   */
  override fun name(): String = "listingParameters"

  // Writes the query variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
      // The key must equal the `$categoryId` variable name used in the document.
      writer.name("categoryId")
      // `AnyAdapter` writes the value according to its runtime type, since no typed adapter is
      // used for `BinaryId`.
      AnyAdapter.toJson(writer, customScalarAdapters, categoryId)
  }

  /**
   * The list itself is non-null, so a category with no parameters gives an empty list rather than
   * null.
   */
  data class Data(val listingParameters: List<ListingParameter>) : Query.Data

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

  /**
   * Both bounds are nullable, so either limit may be absent independently.
   */
  data class OnIntegerParameter(val minimumValue: Double?, val maximumValue: Double?, val isRange: Boolean)

  /**
   * Unlike the bounds, `floatPrecision` is non-null, so the adapter must always supply it.
   */
  data class OnFloatParameter(val floatPrecision: Int, val minimumValue: Double?, val maximumValue: Double?, val isRange: Boolean)

    // Adapters name this model NumericRange.
    typealias NumericRange = OnIntegerParameter
}
