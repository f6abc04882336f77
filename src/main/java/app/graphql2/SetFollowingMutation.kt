/*
 * Sets whether the user follows one offer. offerId and isFollowing are written as the mutation's
 * variables, and the reply, read by SetFollowingAdapter, echoes the offer id and the resulting
 * state.
 */
package app.graphql2

import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.SetFollowingAdapter
import app.schema.MutationRootType
import app.graphql.selections.SetFollowingSelections

/**
 * offerId is typed Any because the document declares it as the BinaryId custom scalar. It is
 * written through AnyAdapter, so its value must be something that adapter can turn into JSON.
 */
data class SetFollowingMutation(
    val offerId: Any,
    val isFollowing: Boolean
) : Mutation<SetFollowingMutation.Data> {
    override fun id(): String =
        "11fa0e61461f808352fd97fb4a11e8b4d36e47186f3566ec97ac74620a0cbc83"

    override fun document(): String =
        "mutation SetFollowing(${'$'}offerId: BinaryId!, ${'$'}isFollowing: Boolean!) { setFollowing(offerId: ${'$'}offerId, state: ${'$'}isFollowing) { offerId state } }"

    override fun name(): String = "SetFollowing"

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(SetFollowingAdapter, false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("offerId")
        AnyAdapter.toJson(writer, customScalarAdapters, offerId)
        // The variable is named isFollowing here, but the document passes it to the state
        // argument, so the reply's state field carries it back.
        writer.name("isFollowing")
        BooleanAdapter.toJson(writer, customScalarAdapters, isFollowing)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationRootType.type).selections(SetFollowingSelections.setFollowingFields).build()

    data class Data(val setFollowing: SetFollowing) : Mutation.Data

    data class SetFollowing(val offerId: Any, val state: Boolean)
}
