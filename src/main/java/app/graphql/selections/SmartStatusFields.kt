/*
 * Selects one nested path, from userSmartStatus through subscription to status, with no arguments
 * anywhere.
 */
package app.graphql.selections

import app.schema.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.notNull

/**
 * Selections of SmartSubscriptionQuery, as its document selects them.
 */
object SmartStatusFields {
    /**
     * userSmartStatus and subscription are nullable objects, so status, although non-null in its
     * own type, is absent whenever either parent comes back null.
     */
    val currentUserFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("userSmartStatus", ObjectType.Builder("UserSmartStatus").build()).selections(listOf(
            CompiledField.Builder("subscription", ObjectType.Builder("Subscription").build()).selections(listOf(
                CompiledField.Builder("status", StringType.descriptor.notNull()).build()
            )).build()
        )).build()
    )
}
