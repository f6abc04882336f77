package app.graphql.fields

import X3.q_2
import X3.r_2
import X3.s_2
import X3.w_2
import pl.ixdavia.android.lokalnie.data.networking.model.type.ParameterType
import app.schema.BinaryId
import app.schema.SavedParameterValue
import app.schema.StringType

// Compiled selection sets for a saved parameter and its value union.
object SavedParameterValueFields {
    val textValueFields = listOf<w_2>(
        q_2(
            "text",
            StringType.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        )
    )

    /**
     * Both bounds are bare StringType.type, the same as text in textValueFields.
     */
    val textRangeValueFields = listOf<w_2>(
        q_2(
            "textRangeEnd",
            StringType.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "textRangeStart",
            StringType.type,
            null,
            emptyList(),
            emptyList(),
            emptyList()
        )
    )

    /**
     * selections and labels use the identical wrapping s_2.b(s_2.a(s_2.b(StringType.type))).
     */
    val selectionsValueFields = listOf<w_2>(
        q_2(
            "selections",
            s_2.b(s_2.a(s_2.b(StringType.type))),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "labels",
            s_2.b(s_2.a(s_2.b(StringType.type))),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        )
    )

    /**
     * __typename is requested so the value can be matched to one of the three SavedParameterValue
     * member types. Each member keeps its own field list above.
     */
    val savedValueUnionFields = listOf<w_2>(
        q_2(
            "__typename",
            s_2.b(StringType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        r_2(
            "SavedParameterValueText",
            listOf("SavedParameterValueText"),
            textValueFields
        ),
        r_2(
            "SavedParameterValueTextRange",
            listOf("SavedParameterValueTextRange"),
            textRangeValueFields
        ),
        r_2(
            "SavedParameterValueSelections",
            listOf("SavedParameterValueSelections"),
            selectionsValueFields
        )
    )

    /**
     * value nests savedValueUnionFields, which must be declared above this list, and type is
     * requested next to it.
     */
    val savedParameterValueFields = listOf<w_2>(
        q_2(
            "id",
            s_2.b(BinaryId.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "type",
            s_2.b(ParameterType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "name",
            s_2.b(StringType.type),
            null,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        q_2(
            "value",
            s_2.b(SavedParameterValue.type),
            null,
            emptyList(),
            emptyList(),
            savedValueUnionFields
        )
    )
}
