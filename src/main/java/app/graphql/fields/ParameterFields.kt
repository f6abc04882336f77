package app.graphql.fields

import X3.q_2
import X3.r_2
import X3.s_2
import X3.w_2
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
    private val idField = q_2(
        "id",
        s_2.b(BinaryId.type),
        null,
        emptyList(),
        emptyList(),
        emptyList()
    )

    /**
     * Selection for each entry of the DictionaryParameter options: id, value and
     * hasRelatedParameter. It must stay above dictionaryParameterFields, which reads it during
     * initialization.
     */
    val parameterBaseFields = listOf<w_2>(
        idField,
        q_2(
            "value",
            s_2.b(StringType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "hasRelatedParameter",
            s_2.b(BooleanScalar.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        )
    )

    /**
     * Only the float variant requests floatPrecision; otherwise it matches the integer list below.
     * unit, maximumValue and minimumValue are passed without s_2.b, unlike name, isRange and
     * required.
     */
    val floatParameterFields = listOf<w_2>(
        idField,
        q_2(
            "name",
            s_2.b(StringType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "unit",
            StringType.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "floatPrecision",
            s_2.b(IntType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "isRange",
            s_2.b(BooleanScalar.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "maximumValue",
            FloatType.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "minimumValue",
            FloatType.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "required",
            s_2.b(BooleanScalar.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        )
    )

    /**
     * These are the same fields as floatParameterFields minus floatPrecision, and the bounds here
     * also use FloatType.type.
     */
    val integerParameterFields = listOf<w_2>(
        idField,
        q_2(
            "name",
            s_2.b(StringType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "unit",
            StringType.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "isRange",
            s_2.b(BooleanScalar.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "maximumValue",
            FloatType.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "minimumValue",
            FloatType.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "required",
            s_2.b(BooleanScalar.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        )
    )

    /**
     * The length bounds are IntType.type and, like unit, are passed without s_2.b.
     */
    val stringParameterFields = listOf<w_2>(
        idField,
        q_2(
            "name",
            s_2.b(StringType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "unit",
            StringType.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "isMultiselect",
            s_2.b(BooleanScalar.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "maximumLength",
            IntType.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "minimumLength",
            IntType.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "required",
            s_2.b(BooleanScalar.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        )
    )

    /**
     * This copy is private to this object; each fields object declares its own. It must precede
     * parameterUnionFields.
     */
    private val typenameField = q_2(
        "__typename",
        s_2.b(StringType.type),
        null,
        emptyList(),
        emptyList(),
        emptyList()
    )

    /**
     * options nests parameterBaseFields inside an OfferConditionType-typed entry, so editing
     * parameterBaseFields also changes this selection. requiredDueToOfferCondition is the only
     * entry here wrapped in s_2.a alone.
     */
    val dictionaryParameterFields = listOf<w_2>(
        idField,
        q_2(
            "name",
            s_2.b(StringType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "unit",
            StringType.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "isMultiselect",
            s_2.b(BooleanScalar.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "options",
            s_2.b(s_2.a(s_2.b(OfferConditionType.type))),
            null,
            emptyList(),
            emptyList(),
            parameterBaseFields
        ),
        q_2(
            "required",
            s_2.b(BooleanScalar.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "requiredDueToOfferCondition",
            s_2.a(OfferCondition.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        )
    )

    /**
     * __typename is requested next to the four member-specific lists, so a response can be matched
     * to DictionaryParameter, FloatParameter, IntegerParameter or StringParameter. A new parameter
     * type needs both a list above and an entry here.
     */
    val parameterUnionFields = listOf<w_2>(
        typenameField,
        r_2(
            "DictionaryParameter",
            listOf("DictionaryParameter"),
            dictionaryParameterFields
        ),
        r_2(
            "FloatParameter",
            listOf("FloatParameter"),
            floatParameterFields
        ),
        r_2(
            "IntegerParameter",
            listOf("IntegerParameter"),
            integerParameterFields
        ),
        r_2(
            "StringParameter",
            listOf("StringParameter"),
            stringParameterFields
        )
    )
}
