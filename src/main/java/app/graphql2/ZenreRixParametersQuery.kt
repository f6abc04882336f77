/*
 * Describes the ZenreRixParameters query, which fetches the offer form parameters of one category
 * together with the optional parameter from its energy efficiency class metadata. categoryId is
 * written as the only variable and feeds both root fields, each requested with offerCondition
 * fixed to null. OfferFormAdapter4 reads the response into Data, where every entry wraps the
 * shared Parameter fragment. That fragment's fields depend on whether the parameter is a
 * dictionary, float, integer or string parameter. Equality and hashing depend only on categoryId.
 */
package app.graphql2

import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.OfferFormAdapter4 as OfferFormAdapter
import app.graphql.adapters3.Parameter as ParameterFragment
import app.graphql.selections.OfferFormParametersSelections
import app.schema.QueryType

class ZenreRixParametersQuery(val categoryId: String) :
    Query<ZenreRixParametersQuery.Data> {

    /**
     * The root "data" field with its selections
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(OfferFormParametersSelections.offerFormParametersFields).build()

    override fun name(): String = "ZenreRixParameters"

    /**
     * The GraphQL document of this operation
     */
    override fun document(): String =
        ("query ZenreRixParameters(" +
            "\$categoryId: BinaryId!" +
            ") {" +
            " offerFormParameters(" +
            "categoryId: \$categoryId" +
            ", offerCondition: " +
            "null" +
            ") { __typename ...Parameter } " +
            "offerFormEnergyEfficiencyClassMetadata(categoryId: " +
            "\$categoryId" +
            ", offerCondition: " +
            "null) { parameter { __typename ...Parameter } }" +
            " }  " +
            "fragment Parameter on ParameterInterface " +
            "{ __typename ... on DictionaryParameter { " +
            "id name unit isMultiselect options {" +
            " id value hasRelatedParameter } required" +
            " requiredDueToOfferCondition } ... on " +
            "FloatParameter { id name unit " +
            "floatPrecision isRange maximumValue " +
            "minimumValue required } ... on IntegerParameter " +
            "{ id name unit isRange maximumValue " +
            "minimumValue required } ... on StringParameter " +
            "{ id name unit isMultiselect maximumLength " +
            "minimumLength required } }")

    /**
     * The operation id
     */
    override fun id(): String =
        "9806d4cf4652c7728882f94faee38358c99eb8b11f00cbe784500c53ed25dab1"

    /**
     * The adapter reading the response data
     */
    override fun adapter(): ObjectAdapter<Data> =
        ObjectAdapter(OfferFormAdapter, false)

    /**
     * Writes the "categoryId" variable
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // categoryId is written through AnyAdapter, so the String goes out as a plain JSON value
        // for the BinaryId! variable declared in the document.
        writer.name("categoryId")
        AnyAdapter
            .toJson(writer, customScalarAdapters, categoryId)
    }

    /**
     * Instances are equal exactly when categoryId matches, consistent with hashCode, so two
     * queries for the same category are interchangeable as map or set keys.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ZenreRixParametersQuery -> false
        categoryId != other.categoryId -> false
        else -> true
    }

    override fun hashCode(): Int = categoryId.hashCode()

    override fun toString(): String = "ZenreRixParametersQuery(categoryId=$categoryId)"

    /**
     * offerFormParameters is non-null but may be empty, while the metadata may be null and so may
     * its parameter.
     */
    data class Data(
        val offerFormParameters: List<OfferFormParameter>,
        val offerFormEnergyEfficiencyClassMetadata: OfferFormEnergyEfficiencyClassMetadata?,
    ) : Query.Data

    /**
     * Both wrappers pair __typename with the Parameter fragment. The fragment type is imported as
     * ParameterFragment because the nested Parameter class would otherwise clash with it.
     */
    data class OfferFormParameter(
        val __typename: String,
        val parameter: ParameterFragment,
    )

    data class OfferFormEnergyEfficiencyClassMetadata(
        val parameter: Parameter?,
    )

    data class Parameter(
        val __typename: String,
        val parameter: ParameterFragment,
    )
}
