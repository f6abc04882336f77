/*
 * Fetches whether one named feature flag is enabled. The name given to the constructor is sent as
 * the $name variable, FeatureFlagAdapter parses the reply into Data, and rootField lists the same
 * isFeatureFlagEnabled selection on the query type.
 */
package app.graphql2

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.FeatureFlagAdapter
import app.schema.QueryType
import app.graphql.selections.IsFeatureFlagEnabledQuery

data class FeatureFlagQuery(val name: String) : Query<FeatureFlagQuery.Data> {
    override fun id(): String =
        "1e49d951f9b8410fcf05a9b6954b5229884586582688d77b22e1aa393fc0bfdc"

    override fun document(): String =
        "query FeatureFlag(${'$'}name: String!) { isFeatureFlagEnabled(name: ${'$'}name) { value } }"

    override fun name(): String = "FeatureFlag"

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(FeatureFlagAdapter, false)

    /**
     * Writes the single required variable under a key that must match $name in document(), so
     * FeatureFlagQuery("x") sends "name":"x".
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, name)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(IsFeatureFlagEnabledQuery.isFeatureFlagEnabledFields).build()

    data class Data(val isFeatureFlagEnabled: IsFeatureFlagEnabled) : Query.Data

    data class IsFeatureFlagEnabled(val value: Boolean)
}
