/*
 * Builds a GraphQL query that, for a chosen option and parameter, fetches the related offer-form
 * parameters. Each result carries a Parameter fragment whose fields depend on the parameter's
 * concrete type: dictionary, float, integer or string. Both variables are required and are always
 * serialized. OfferFormParametersAdapter parses the response into a list of
 * OfferFormRelatedParameter entries, and rootField() exposes the matching selections.
 */
package app.graphql2

import app.graphql.adapters2.OfferFormParametersAdapter
import app.graphql.adapters3.Parameter
import app.graphql.selections.OfferFormRelatedParametersSelections
import app.schema.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "UNCHECKED_CAST",
    "UNUSED_EXPRESSION",
)
/**
 * Neither parameter has a default, unlike the Optional variables of OfferDetailsQuery, because the
 * query declares both as non-null.
 */
data class OfferFormRelatedParametersQuery(
  val optionId: String,
  val parameterId: Any,
) : Query<OfferFormRelatedParametersQuery.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type,
  )
  .selections(selections = OfferFormRelatedParametersSelections.offerFormRelatedParametersSelections)
  .build()

  override fun adapter(): Adapter<Data> = ObjectAdapter(OfferFormParametersAdapter, false)

  override fun id(): String =
      "d32b5660b1cf5496e5a8e14fe490728c9653cfdfdd8e8bfe170faf671d1ca178"

  /**
   * The fragment asks each concrete parameter type for its own fields, so a dictionary parameter
   * returns options while numeric types return range bounds.
   */
  override fun document(): String =
      "query OfferFormRelatedParameters(${'$'}optionId: String!, ${'$'}parameterId: BinaryId!) { offerFormRelatedParameters(optionId: ${'$'}optionId, parameterId: ${'$'}parameterId) { __typename ...Parameter } }  fragment Parameter on ParameterInterface { __typename ... on DictionaryParameter { id name unit isMultiselect options { id value hasRelatedParameter } required requiredDueToOfferCondition } ... on FloatParameter { id name unit floatPrecision isRange maximumValue minimumValue required } ... on IntegerParameter { id name unit isRange maximumValue minimumValue required } ... on StringParameter { id name unit isMultiselect maximumLength minimumLength required } }"

  /**
   * Both variables are written with no presence check, matching their String! and BinaryId!
   * declarations.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("optionId")
    StringAdapter.toJson(writer, customScalarAdapters, optionId)
    writer.name("parameterId")
    // AnyAdapter writes the parameterId value as it stands for the BinaryId scalar.
    AnyAdapter.toJson(writer, customScalarAdapters, parameterId)
  }

  override fun name(): String = "OfferFormRelatedParameters"

  data class Data(
    val offerFormRelatedParameters: List<OfferFormRelatedParameter>,
  ) : Query.Data

  /**
   * __typename tells which inline branch of the Parameter fragment filled the parameter value.
   */
  data class OfferFormRelatedParameter(
    val __typename: String,
    val parameter: Parameter,
  )

    // Adapters name this model Offer_parameter.
    typealias Offer_parameter = OfferFormRelatedParameter
}
