/*
 * Builds Apollo compiled selection lists: non-null offerId and state fields nested under a
 * nullable followingStatusChanges field. Object properties initialise in source order, so
 * offerProperties must stay declared above followingProperties.
 */
package app.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import app.schema.BinaryId
import app.schema.BooleanScalar
import app.schema.FollowingState

object FollowingSchemas {

    val offerProperties: List<CompiledSelection> = listOf(
        CompiledField.Builder("offerId", BinaryId.descriptor.notNull()).build(),
        CompiledField.Builder("state", BooleanScalar.type.notNull()).build(),
    )

    val followingProperties: List<CompiledSelection> = listOf(
        CompiledField.Builder("followingStatusChanges", FollowingState.type).selections(offerProperties).build(),
    )
}
