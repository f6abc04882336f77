package app.graphql.selections

import app.schema.EnergyEfficiencyClassMetadata
import app.schema.GraphqlTypeWrapper
import app.schema.ParameterInterface
import app.schema.StringType
import app.graphql.fields.ParameterFields

internal object OfferFormParametersSelections {
    /**
     * __typename
     * ParameterInterface fields for dictionary, float, integer and string parameters
     */
    internal val parameterInterfaceSelections: List<CompiledSelection> = listOf(CompiledField(name =
        "__typename", type = GraphqlTypes.nonNullType(StringType.descriptor), alias = null,
        arguments = NoDirectives, directives = NoDirectives, selections = NoDirectives),
        conditionalSelections("selections", "ParameterInterface", listOf("DictionaryParameter",
        "FloatParameter", "IntegerParameter", "StringParameter"),
        ParameterFields.parameterUnionFields))

    /**
     * possibleTypes lists the same four parameter types as parameterInterfaceSelections above;
     * keep the two lists in step.
     */
    internal val parameterInterfaceFragmentFields: List<CompiledSelection> = listOf(CompiledField(name =
        "__typename", type = GraphqlTypes.nonNullType(StringType.descriptor), alias = null,
        arguments = NoDirectives, directives = NoDirectives, selections = NoDirectives),
        CompiledInlineFragment(typeCondition = "ParameterInterface", possibleTypes =
        listOf("DictionaryParameter", "FloatParameter", "IntegerParameter", "StringParameter"),
        selections = ParameterFields.parameterUnionFields))

    /**
     * The parameter field is nullable. When present, its fields come from
     * parameterInterfaceFragmentFields.
     */
    internal val parameterFields: List<CompiledSelection> = listOf(CompiledField(name =
        "parameter", type = ParameterInterface.type, alias = null, arguments =
        NoDirectives, directives = NoDirectives, selections = parameterInterfaceFragmentFields))

    /**
     * offerCondition gets a null value in both fields, so categoryId is the only input that
     * varies. offerFormParameters is a non-null list of non-null entries, while the energy
     * efficiency metadata field is nullable.
     */
    internal val offerFormParametersFields: List<CompiledSelection> = listOf(CompiledField(name =
        "offerFormParameters", type = GraphqlTypes.nonNullType(GraphqlTypes.listType(GraphqlTypes.nonNullType(ParameterInterface.type))),
        alias = null, arguments = listOf(CompiledArgument(name = "categoryId", value =
        CompiledVariable("categoryId")), CompiledArgument(name = "offerCondition", value =
        null)), directives = NoDirectives, selections = parameterInterfaceSelections),
        CompiledField(name = "offerFormEnergyEfficiencyClassMetadata", type = EnergyEfficiencyClassMetadata
        .type, alias = null, arguments = listOf(CompiledArgument(name = "categoryId", value =
        GraphqlTypeWrapper.variableArgument(EnergyEfficiencyClassMetadata.type, "type", "categoryId")),
        CompiledArgument(name = "offerCondition", value = null)),
        directives =
        NoDirectives, selections = parameterFields))
}
