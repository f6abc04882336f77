package app.graphql.selections

import app.graphql.model.Argument
import app.graphql.model.CompiledField
import app.graphql.model.GraphqlVariableArgument
import app.schema.IntType
import app.schema.OfferFormErrorAdapter

/** Selection sets of the user query by user id. */
object UserSelections {
    val allegroUserIdSelections = listOf(
        CompiledField(name = "allegroUserId", type = IntType.descriptor)
    )

    /**
     * "user" takes the "userId" variable and selects a single nullable integer id.
     */
    val userSelections = listOf(
        CompiledField(
            name = "user",
            type = OfferFormErrorAdapter.descriptor,
            arguments = listOf(Argument("userId", GraphqlVariableArgument("userId"))),
            selections = allegroUserIdSelections
        )
    )
}
