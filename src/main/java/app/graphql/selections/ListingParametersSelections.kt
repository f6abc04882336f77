package app.graphql.selections

import app.graphql.builder.GraphqlTypeWrapper
import app.graphql.model.Argument
import app.graphql.model.CompiledField
import app.graphql.model.GraphqlTypes
import app.graphql.model.GraphqlVariableArgument
import app.graphql.model.InlineFragment
import app.schema.BinaryId
import app.schema.BooleanScalar
import app.schema.FloatType
import app.schema.IntType
import app.schema.OfferConditionType
import app.schema.ParameterInterface
import app.schema.StringType

/** Selection sets of the listing parameters query for a category. */
object ListingParametersSelections {
    val idValueSelections = listOf(
        CompiledField("id", GraphqlTypes.nonNull(BinaryId.descriptor)),
        CompiledField("value", GraphqlTypes.nonNull(StringType.descriptor))
    )

    val optionsSelections = listOf(
        CompiledField("options", GraphqlTypeWrapper.list(OfferConditionType.descriptor), selections = idValueSelections),
        CompiledField("isMultiselect", GraphqlTypes.nonNull(BooleanScalar.type))
    )

    /**
     * Both bounds are nullable, so either end of a range may be open.
     */
    val rangeSelections = listOf(
        CompiledField("minimumValue", FloatType.descriptor),
        CompiledField("maximumValue", FloatType.descriptor),
        CompiledField("isRange", GraphqlTypes.nonNull(BooleanScalar.type))
    )

    /**
     * This matches the integer range plus "floatPrecision", which only float parameters select.
     */
    val floatRangeSelections = listOf(
        CompiledField("floatPrecision", GraphqlTypes.nonNull(IntType.descriptor)),
        CompiledField("minimumValue", FloatType.descriptor),
        CompiledField("maximumValue", FloatType.descriptor),
        CompiledField("isRange", GraphqlTypes.nonNull(BooleanScalar.type))
    )

    /**
     * The common fields are read for every parameter. "__typename" decides which of the three
     * fragments applies. A parameter of any other type yields only id, unit and name.
     */
    val parameterSelections = listOf(
        CompiledField("__typename", GraphqlTypes.nonNull(StringType.descriptor)),
        CompiledField("id", GraphqlTypes.nonNull(BinaryId.descriptor)),
        CompiledField("unit", StringType.descriptor),
        CompiledField("name", GraphqlTypes.nonNull(StringType.descriptor)),
        InlineFragment(
            typeCondition = "DictionaryParameter",
            enclosingTypeNames = listOf("DictionaryParameter"),
            children = optionsSelections
        ),
        InlineFragment(
            typeCondition = "IntegerParameter",
            enclosingTypeNames = listOf("IntegerParameter"),
            children = rangeSelections
        ),
        InlineFragment(
            typeCondition = "FloatParameter",
            enclosingTypeNames = listOf("FloatParameter"),
            children = floatRangeSelections
        )
    )

    /**
     * This is a non-null list of non-null entries. It may be empty, but it is never null and never
     * holds a null parameter.
     */
    val listingParametersRootSelections = listOf(
        CompiledField(
            name = "listingParameters",
            type = GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(ParameterInterface.type))),
            arguments = listOf(Argument("categoryId", GraphqlVariableArgument("categoryId"))),
            selections = parameterSelections
        )
    )
}
