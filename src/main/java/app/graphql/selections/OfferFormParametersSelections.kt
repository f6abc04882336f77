/*
 * Builds the Apollo compiled selections for a query that fetches a category's offer-form
 * parameters and its energy-efficiency class metadata. Both root fields take the categoryId
 * variable and a literal null offerCondition. Both end in __typename plus a ParameterInterface
 * fragment, and that fragment's ParameterFields set applies only to the four listed parameter
 * types.
 */
package app.graphql.selections

import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.schema.EnergyEfficiencyClassMetadata
import app.schema.ParameterInterface
import app.schema.StringType
import app.graphql.fields.ParameterFields

internal object OfferFormParametersSelections {
    /**
     * __typename
     * ParameterInterface fields for dictionary, float, integer and string parameters
     */
    internal val parameterInterfaceSelections: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("ParameterInterface", listOf("DictionaryParameter",
        "FloatParameter", "IntegerParameter", "StringParameter")).selections(ParameterFields.parameterUnionFields).build())

    /**
     * Properties initialize from top to bottom, so this list must stay above parameterFields,
     * which reads it.
     */
    internal val parameterInterfaceFragmentFields: List<CompiledSelection> = listOf(CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("ParameterInterface", listOf("DictionaryParameter", "FloatParameter", "IntegerParameter", "StringParameter")).selections(ParameterFields.parameterUnionFields).build())

    /**
     * The parameter field is nullable, so metadata may come back without one.
     */
    internal val parameterFields: List<CompiledSelection> = listOf(CompiledField.Builder("parameter", ParameterInterface.type).selections(parameterInterfaceFragmentFields).build())

    /**
     * Type wrappers read from the inside out: notNull().list().notNull() is
     * [ParameterInterface!]!, a required list of required items, while the metadata field is
     * nullable. offerCondition is fixed to null here rather than bound to a variable, so callers
     * cannot set it.
     */
    internal val offerFormParametersFields: List<CompiledSelection> = listOf(CompiledField.Builder("offerFormParameters", ParameterInterface.type.notNull().list().notNull()).arguments(listOf(CompiledArgument(name = "categoryId", value =
        CompiledVariable("categoryId")), CompiledArgument(name = "offerCondition", value =
        null))).selections(parameterInterfaceSelections).build(),
        CompiledField.Builder("offerFormEnergyEfficiencyClassMetadata", EnergyEfficiencyClassMetadata
        .type).arguments(listOf(CompiledArgument(name = "categoryId", value =
        CompiledVariable("categoryId")),
        CompiledArgument(name = "offerCondition", value = null))).selections(parameterFields).build())
}
