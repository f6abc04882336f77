package app.graphql2

import app.graphql.adapters2.SmartSetLanralixAdapter
import app.schema.MutationRootType
import selections.SmartSetCofinanceSelections

/**
 * The query declares enabled as Boolean!, so it is always written.
 */
data class SmartSetLanralixMutation(val enabled: Boolean) : X3.L_2<SmartSetLanralixMutation.Data> {
    override fun c(): String =
        "92e1c45577c46bd0880ee954ba0a0c9c1a4e8e4840b997f55cdc8d9aebe41e3a"

    override fun d(): String =
        "mutation SmartSetLanralix(${'$'}enabled: Boolean!) { smartSetLanralix(enabled: ${'$'}enabled) { __typename ... on SmartSetLanralixSuccess { enabled } ... on SmartSetLanralixError { error } } }"

    override fun name(): String = "SmartSetLanralix"

    override fun b(): X3.N_2<Data> = X3.N_2(SmartSetLanralixAdapter, false)

    override fun e(writer: b4.d_2, customScalarAdapters: X3.y_2) {
        writer.u1("enabled")
        X3.d_2.f.a(writer, customScalarAdapters, enabled)
    }

    override fun a(): X3.q_2 = X3.q_2(
        "data",
        MutationRootType.type,
        null,
        emptyList(),
        emptyList(),
        SmartSetCofinanceSelections.root
    )

    data class Data(val smartSetLanralix: SmartSetLanralix) : X3.L_2.a_2

    /**
     * The result is one of two types, and __typename tells which. Inline fragments apply only to
     * their own type, so only the matching on... field is filled and the other is null.
     */
    data class SmartSetLanralix(
        val __typename: String,
        val onSmartSetLanralixSuccess: OnSmartSetLanralixSuccess?,
        val onSmartSetLanralixError: OnSmartSetLanralixError?
    )

    data class OnSmartSetLanralixSuccess(val enabled: Boolean)

    data class OnSmartSetLanralixError(val error: String)
}
