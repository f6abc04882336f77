package app.graphql2

import app.graphql.adapters2.SetFollowingAdapter
import app.schema.MutationRootType
import selections.SetFollowingSelections

/**
 * Sets the follow state for one offer. Being a data class, two instances with the same offerId and
 * isFollowing are equal.
 */
data class SetFollowingMutation(
    val offerId: Any,
    val isFollowing: Boolean
) : X3.L_2<SetFollowingMutation.Data> {
    override fun c(): String =
        "11fa0e61461f808352fd97fb4a11e8b4d36e47186f3566ec97ac74620a0cbc83"

    override fun d(): String =
        "mutation SetFollowing(${'$'}offerId: BinaryId!, ${'$'}isFollowing: Boolean!) { setFollowing(offerId: ${'$'}offerId, state: ${'$'}isFollowing) { offerId state } }"

    override fun name(): String = "SetFollowing"

    override fun b(): X3.N_2<Data> = X3.N_2(SetFollowingAdapter, false)

    /**
     * Names written here must match the query's $offerId and $isFollowing, not the setFollowing
     * argument name state.
     */
    override fun e(writer: b4.d_2, customScalarAdapters: X3.y_2) {
        writer.u1("offerId")
        X3.d_2.g.a(writer, customScalarAdapters, offerId)
        writer.u1("isFollowing")
        X3.d_2.f.a(writer, customScalarAdapters, isFollowing)
    }

    override fun a(): X3.q_2 = X3.q_2(
        "data",
        MutationRootType.type,
        null,
        emptyList(),
        emptyList(),
        SetFollowingSelections.root
    )

    data class Data(val setFollowing: SetFollowing) : X3.L_2.a_2

    data class SetFollowing(val offerId: Any, val state: Boolean)
}
