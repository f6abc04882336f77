/*
 * Declares the shape of the listing parameters query, which takes a categoryId variable and
 * returns a non-null list of non-null parameters. Every parameter carries __typename, id, an
 * optional unit and a name. Dictionary, integer and float parameters add options, integer bounds,
 * or precision plus bounds, through fragments chosen by __typename. Lists come before the lists
 * that nest them, because object properties initialize in declaration order.
 */
package app.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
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
        CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
        CompiledField.Builder("value", StringType.descriptor.notNull()).build()
    )

    /**
     * options is a nullable list with nullable items, since neither the list nor its element type
     * is wrapped in notNull. isMultiselect is always required.
     */
    val optionsSelections = listOf(
        CompiledField.Builder("options", OfferConditionType.type.list()).selections(idValueSelections).build(),
        CompiledField.Builder("isMultiselect", BooleanScalar.type.notNull()).build()
    )

    /**
     * The minimum and maximum bounds are nullable floats, so an open bound arrives as null, while
     * isRange is required.
     */
    val rangeSelections = listOf(
        CompiledField.Builder("minimumValue", FloatType.descriptor).build(),
        CompiledField.Builder("maximumValue", FloatType.descriptor).build(),
        CompiledField.Builder("isRange", BooleanScalar.type.notNull()).build()
    )

    /**
     * This is the range list with a required floatPrecision added in front. Float parameters get
     * this list instead of rangeSelections, not in addition to it.
     */
    val floatRangeSelections = listOf(
        CompiledField.Builder("floatPrecision", IntType.descriptor.notNull()).build(),
        CompiledField.Builder("minimumValue", FloatType.descriptor).build(),
        CompiledField.Builder("maximumValue", FloatType.descriptor).build(),
        CompiledField.Builder("isRange", BooleanScalar.type.notNull()).build()
    )

    val parameterSelections = listOf(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
        CompiledField.Builder("unit", StringType.descriptor).build(),
        CompiledField.Builder("name", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("DictionaryParameter", listOf("DictionaryParameter")).selections(optionsSelections).build(),
        CompiledFragment.Builder("IntegerParameter", listOf("IntegerParameter")).selections(rangeSelections).build(),
        CompiledFragment.Builder("FloatParameter", listOf("FloatParameter")).selections(floatRangeSelections).build()
    )

    /**
     * The type reads inside out: non-null items in a non-null list. The categoryId argument is
     * bound to the operation variable of the same name, so the variables must supply it.
     */
    val listingParametersRootSelections = listOf(
        CompiledField.Builder("listingParameters", ParameterInterface.type.notNull().list().notNull()).arguments(listOf(CompiledArgument("categoryId", CompiledVariable("categoryId")))).selections(parameterSelections).build()
    )
}
