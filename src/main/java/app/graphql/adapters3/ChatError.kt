package app.graphql.adapters3

/**
 * Holds only the error text; message is never null.
 */
data class ChatError(
    val message: String
) : X3.E_2.a_2
