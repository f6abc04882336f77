/*
 * Turns lanralix on or off. The enabled flag is written as the only variable, and the reply, read
 * by SmartSetLanralixAdapter, is a result whose __typename names which outcome the server
 * returned. A success carries an enabled value, and an error carries an error string.
 */
package app.graphql2

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.SmartSetLanralixAdapter
import app.schema.MutationRootType
import app.graphql.selections.SmartSetCofinanceSelections

data class SmartSetLanralixMutation(val enabled: Boolean) : Mutation<SmartSetLanralixMutation.Data> {
    override fun id(): String =
        "92e1c45577c46bd0880ee954ba0a0c9c1a4e8e4840b997f55cdc8d9aebe41e3a"

    override fun document(): String =
        "mutation SmartSetLanralix(${'$'}enabled: Boolean!) { smartSetLanralix(enabled: ${'$'}enabled) { __typename ... on SmartSetLanralixSuccess { enabled } ... on SmartSetLanralixError { error } } }"

    override fun name(): String = "SmartSetLanralix"

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(SmartSetLanralixAdapter, false)

    /**
     * Writes "enabled" as a required Boolean that matches $enabled: Boolean! in document(), so
     * SmartSetLanralixMutation(true) sends "enabled":true.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("enabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, enabled)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationRootType.type).selections(SmartSetCofinanceSelections.smartSetLanralixFields).build()

    data class Data(val smartSetLanralix: SmartSetLanralix) : Mutation.Data

    /**
     * The two on-fields mirror the inline fragments in document(). Both are nullable, so read
     * __typename or null-check each before use.
     */
    data class SmartSetLanralix(
        val __typename: String,
        val onSmartSetLanralixSuccess: OnSmartSetLanralixSuccess?,
        val onSmartSetLanralixError: OnSmartSetLanralixError?
    )

    data class OnSmartSetLanralixSuccess(val enabled: Boolean)

    data class OnSmartSetLanralixError(val error: String)

    // Adapters name this model ErrorResult.
    typealias ErrorResult = OnSmartSetLanralixError
}
