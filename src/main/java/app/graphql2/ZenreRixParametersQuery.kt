package app.graphql2

import app.graphql.adapters2.OfferFormAdapter
import app.graphql.adapters3.ParameterFragment
import app.graphql.selections.OfferFormParametersSelections
import app.schema.QueryType

/**
 * categoryId is declared BinaryId! in the document but held as a String here. One value feeds both
 * root fields.
 */
class ZenreRixParametersQuery(val categoryId: String) :
    X3.V_2<ZenreRixParametersQuery.Data> {

    /**
     * The root "data" field with its selections
     */
    override fun a(): X3.q_2 = X3.q_2(
        "data",
        QueryType.type,
        null,
        emptyList(),
        emptyList(),
        OfferFormParametersSelections.root,
    )

    override fun name(): String = "ZenreRixParameters"

    /**
     * The GraphQL document of this operation
     */
    override fun d(): String =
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
    override fun c(): String =
        "9806d4cf4652c7728882f94faee38358c99eb8b11f00cbe784500c53ed25dab1"

    /**
     * The adapter reading the response data
     */
    override fun b(): X3.N_2<Data> =
        X3.N_2(OfferFormAdapter, false)

    /**
     * Writes the "categoryId" variable
     */
    override fun e(writer: b4.d_2, customScalarAdapters: X3.y_2) {
        // Only categoryId is written. offerCondition is fixed to null inside the document, so it
        // is never sent as a variable.
        writer.u1("categoryId")
        X3.d_2.g
            .a(writer, customScalarAdapters, categoryId)
    }

    /**
     * Queries with the same categoryId are equal, and hashCode uses that same field to stay
     * consistent.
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
     * The parameter list is never null, but the energy efficiency metadata and its parameter may
     * each be null.
     */
    data class Data(
        val offerFormParameters: List<OfferFormParameter>,
        val offerFormEnergyEfficiencyClassMetadata: OfferFormEnergyEfficiencyClassMetadata?,
    ) : X3.V_2.a_2

    /**
     * Both wrappers carry the same Parameter fragment, so a parameter reads alike from either root
     * field.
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
