package app.graphql.fields

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferCondition
import app.schema.BinaryId
import app.schema.BooleanScalar
import app.schema.FloatType
import app.schema.IntType
import app.schema.OfferConditionType
import app.schema.StringType

// Compiled selection sets for the parameter union and its member types.
object ParameterFields {
    /**
     * Declared first because Kotlin initializes object properties top to bottom, and the lists
     * below read idField while they are being built. Moving it beneath them would leave null
     * entries. Every parameter list here shares this one instance.
     */
    private val idField = CompiledField.Builder("id", BinaryId.descriptor.notNull()).build()

    /**
     * Selection for each entry of the DictionaryParameter options: id, value and
     * hasRelatedParameter. It must stay above dictionaryParameterFields, which reads it during
     * initialization.
     */
    val parameterBaseFields = listOf<CompiledSelection>(
        idField,
        CompiledField.Builder("value", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("hasRelatedParameter", BooleanScalar.type.notNull()).build()
    )

    /**
     * Only the float variant requests floatPrecision; otherwise it matches the integer list below.
     * unit, maximumValue and minimumValue are passed without notNull, unlike name, isRange and
     * required.
     */
    val floatParameterFields = listOf<CompiledSelection>(
        idField,
        CompiledField.Builder("name", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("unit", StringType.descriptor).build(),
        CompiledField.Builder("floatPrecision", IntType.descriptor.notNull()).build(),
        CompiledField.Builder("isRange", BooleanScalar.type.notNull()).build(),
        CompiledField.Builder("maximumValue", FloatType.descriptor).build(),
        CompiledField.Builder("minimumValue", FloatType.descriptor).build(),
        CompiledField.Builder("required", BooleanScalar.type.notNull()).build()
    )

    /**
     * These are the same fields as floatParameterFields minus floatPrecision, and the bounds here
     * also use FloatType.descriptor.
     */
    val integerParameterFields = listOf<CompiledSelection>(
        idField,
        CompiledField.Builder("name", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("unit", StringType.descriptor).build(),
        CompiledField.Builder("isRange", BooleanScalar.type.notNull()).build(),
        CompiledField.Builder("maximumValue", FloatType.descriptor).build(),
        CompiledField.Builder("minimumValue", FloatType.descriptor).build(),
        CompiledField.Builder("required", BooleanScalar.type.notNull()).build()
    )

    /**
     * The length bounds are IntType.descriptor and, like unit, are passed without notNull.
     */
    val stringParameterFields = listOf<CompiledSelection>(
        idField,
        CompiledField.Builder("name", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("unit", StringType.descriptor).build(),
        CompiledField.Builder("isMultiselect", BooleanScalar.type.notNull()).build(),
        CompiledField.Builder("maximumLength", IntType.descriptor).build(),
        CompiledField.Builder("minimumLength", IntType.descriptor).build(),
        CompiledField.Builder("required", BooleanScalar.type.notNull()).build()
    )

    /**
     * This copy is private to this object; each fields object declares its own. It must precede
     * parameterUnionFields.
     */
    private val typenameField = CompiledField.Builder("__typename", StringType.descriptor.notNull()).build()

    /**
     * options nests parameterBaseFields inside an OfferConditionType-typed entry, so editing
     * parameterBaseFields also changes this selection. requiredDueToOfferCondition is the only
     * entry here wrapped in list alone.
     */
    val dictionaryParameterFields = listOf<CompiledSelection>(
        idField,
        CompiledField.Builder("name", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("unit", StringType.descriptor).build(),
        CompiledField.Builder("isMultiselect", BooleanScalar.type.notNull()).build(),
        CompiledField.Builder("options", OfferConditionType.type.notNull().list().notNull()).selections(parameterBaseFields).build(),
        CompiledField.Builder("required", BooleanScalar.type.notNull()).build(),
        CompiledField.Builder("requiredDueToOfferCondition", OfferCondition.type.list()).build()
    )

    /**
     * __typename is requested next to the four member-specific lists, so a response can be matched
     * to DictionaryParameter, FloatParameter, IntegerParameter or StringParameter. A new parameter
     * type needs both a list above and an entry here.
     */
    @JvmField val parameterUnionFields = listOf<CompiledSelection>(
        typenameField,
        CompiledFragment.Builder("DictionaryParameter", listOf("DictionaryParameter")).selections(dictionaryParameterFields).build(),
        CompiledFragment.Builder("FloatParameter", listOf("FloatParameter")).selections(floatParameterFields).build(),
        CompiledFragment.Builder("IntegerParameter", listOf("IntegerParameter")).selections(integerParameterFields).build(),
        CompiledFragment.Builder("StringParameter", listOf("StringParameter")).selections(stringParameterFields).build()
    )
}
