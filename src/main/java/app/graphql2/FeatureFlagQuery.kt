package app.graphql2

import app.graphql.adapters2.FeatureFlagAdapter
import app.schema.QueryType
import app.graphql.selections.IsFeatureFlagEnabledQuery

/**
 * Looks up one flag by name. The query declares $name as String!, so name is always written.
 */
data class FeatureFlagQuery(val name: String) : X3.V_2<FeatureFlagQuery.Data> {
    override fun c(): String =
        "1e49d951f9b8410fcf05a9b6954b5229884586582688d77b22e1aa393fc0bfdc"

    override fun d(): String =
        "query FeatureFlag(${'$'}name: String!) { isFeatureFlagEnabled(name: ${'$'}name) { value } }"

    override fun name(): String = "FeatureFlag"

    override fun b(): X3.N_2<Data> = X3.N_2(FeatureFlagAdapter, false)

    override fun e(writer: b4.d_2, customScalarAdapters: X3.y_2) {
        writer.u1("name")
        X3.d_2.a.a(writer, customScalarAdapters, name)
    }

    override fun a(): X3.q_2 = X3.q_2(
        "data",
        QueryType.type,
        null,
        emptyList(),
        emptyList(),
        IsFeatureFlagEnabledQuery.isFeatureFlagEnabledFields
    )

    data class Data(val isFeatureFlagEnabled: IsFeatureFlagEnabled) : X3.V_2.a_2

    /**
     * A plain Boolean, so a flag has no third, unknown state here.
     */
    data class IsFeatureFlagEnabled(val value: Boolean)
}
