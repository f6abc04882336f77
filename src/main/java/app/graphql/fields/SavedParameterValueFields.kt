/*
 * Describes a saved parameter as id, type, name and a required value. The value is a union of
 * three shapes, each picked by a fragment keyed on __typename. Three leaf lists feed
 * savedValueUnionFields, which is nested under value in both root lists. savedParameterValueFields
 * and savedParameterFields are built from the same four field definitions and share one
 * savedValueUnionFields instance, so editing that list changes both roots; only the first root is
 * marked @JvmField.
 */
package app.graphql.fields

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import pl.ixdavia.android.lokalnie.data.networking.model.type.ParameterType
import app.schema.BinaryId
import app.schema.SavedParameterValue
import app.schema.StringType

// Compiled selection sets for a saved parameter and its value union.
object SavedParameterValueFields {
    /**
     * A single nullable text field, read only when the value's __typename is
     * SavedParameterValueText.
     */
    val textValueFields = listOf<CompiledSelection>(
        CompiledField.Builder("text", StringType.descriptor).build()
    )

    /**
     * Both bounds are bare StringType.descriptor, the same as text in textValueFields.
     */
    val textRangeValueFields = listOf<CompiledSelection>(
        CompiledField.Builder("textRangeEnd", StringType.descriptor).build(),
        CompiledField.Builder("textRangeStart", StringType.descriptor).build()
    )

    /**
     * selections and labels use the identical wrapping StringType.descriptor.notNull().list().notNull().
     */
    val selectionsValueFields = listOf<CompiledSelection>(
        CompiledField.Builder("selections", StringType.descriptor.notNull().list().notNull()).build(),
        CompiledField.Builder("labels", StringType.descriptor.notNull().list().notNull()).build()
    )

    /**
     * __typename comes first so the response names the concrete member. For example, a value with
     * __typename SavedParameterValueTextRange has textRangeEnd and textRangeStart read, while the
     * text and selections fragments do not match and their fields are skipped.
     */
    val savedValueUnionFields = listOf<CompiledSelection>(
        CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
        CompiledFragment.Builder("SavedParameterValueText", listOf("SavedParameterValueText")).selections(textValueFields).build(),
        CompiledFragment.Builder("SavedParameterValueTextRange", listOf("SavedParameterValueTextRange")).selections(textRangeValueFields).build(),
        CompiledFragment.Builder("SavedParameterValueSelections", listOf("SavedParameterValueSelections")).selections(selectionsValueFields).build()
    )

    @JvmField val savedParameterValueFields = listOf<CompiledSelection>(
        CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
        CompiledField.Builder("type", ParameterType.type.notNull()).build(),
        CompiledField.Builder("name", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("value", SavedParameterValue.type.notNull()).selections(savedValueUnionFields).build()
    )

    // The SavedParameter fragment itself (id type name value { ... }), spread by the form's holders.
    val savedParameterFields = listOf<CompiledSelection>(
        CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
        CompiledField.Builder("type", ParameterType.type.notNull()).build(),
        CompiledField.Builder("name", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("value", SavedParameterValue.type.notNull()).selections(savedValueUnionFields).build()
    )
}
