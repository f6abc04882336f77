/*
 * Reads one nullable integer from the user field chosen by the userId variable; the leaf list
 * precedes userSelections because object properties initialize in order.
 */
package app.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import app.schema.IntType
import app.schema.OfferFormErrorAdapter

/** Selection sets of the user query by user id. */
object UserSelections {
    val allegroUserIdSelections = listOf(
        CompiledField.Builder("allegroUserId", IntType.descriptor).build()
    )

    /**
     * The userId argument is bound to the operation variable of the same name, and the user field
     * itself is nullable.
     */
    val userSelections = listOf(
        CompiledField.Builder("user", OfferFormErrorAdapter.type).arguments(listOf(CompiledArgument("userId", CompiledVariable("userId")))).selections(allegroUserIdSelections).build()
    )
}
