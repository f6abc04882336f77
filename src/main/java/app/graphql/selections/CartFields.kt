/*
 * Gives the compiled selection of the hide incomplete cart mutation: one required
 * hideIncompleteCart object, from which only its id is read.
 */
package app.graphql.selections

import app.schema.BinaryId
import app.schema.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.notNull

/**
 * Selections of HideIncompleteCartMutation, as its document selects them.
 */
object CartFields {
    /**
     * The argument is named id but is bound to the variable cartId, so the operation's variables
     * must supply cartId.
     */
    val cartIdSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("hideIncompleteCart", ObjectType.Builder("HideIncompleteCart").build().notNull()).arguments(listOf(CompiledArgument("id", CompiledVariable("cartId")))).selections(listOf(
            CompiledField.Builder("id", BinaryId.descriptor.notNull()).build()
        )).build()
    )
}
