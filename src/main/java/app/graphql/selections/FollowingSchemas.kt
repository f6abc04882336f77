package app.graphql.selections

import app.schema.BinaryId
import app.schema.BooleanScalar
import app.schema.FollowingState

object FollowingSchemas {

    /**
     * Must stay above followingProperties, which reads it during object initialisation; declared
     * later it would still be null at that point.
     */
    val offerProperties: List<X3.w_2> = listOf(
        X3.q_2(
            "offerId",
            X3.s_2.b(BinaryId.descriptor),
            null,
            emptyList(),
            emptyList(),
            emptyList(),
        ),
        X3.q_2(
            "state",
            X3.s_2.b(BooleanScalar.type),
            null,
            emptyList(),
            emptyList(),
            emptyList(),
        ),
    )

    val followingProperties: List<X3.w_2> = listOf(
        X3.q_2(
            "followingStatusChanges",
            FollowingState.type,
            null,
            emptyList(),
            emptyList(),
            offerProperties,
        ),
    )
}
