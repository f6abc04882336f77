/*
 * Describes the last incomplete cart response: one root field holding a nullable cart object with
 * three fields.
 */
package app.graphql.selections

import app.schema.BinaryId
import app.schema.IncompleteCart
import app.schema.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

/**
 * Selections of LastIncompleteCartQuery: the cart may be absent, its three fields may not.
 */
object LastIncompleteCartSelections {
    /**
     * This is declared before rootSelections, which reads it during its own initialization. Under
     * Kotlin's top-to-bottom property initialization, putting it below would hand rootSelections a
     * null.
     */
    val cartSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
        CompiledField.Builder("photoUrl", StringType.descriptor.notNull()).build(),
        CompiledField.Builder("url", StringType.descriptor.notNull()).build()
    )

    /**
     * The root has one field and takes no arguments. The cart's shape comes wholly from
     * cartSelections.
     */
    val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("lastIncompleteCart", IncompleteCart.descriptor).selections(cartSelections).build()
    )
}
