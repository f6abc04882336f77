package app.graphql2

import app.graphql.adapters2.MarkChatMessageAsReadAdapter
import app.graphql.selections.MarkChatMessageAsReadSelections
import app.schema.MutationRootType
import java.io.IOException

/**
 * messageId is Any because the BinaryId! scalar has no Kotlin type here, so nothing checks its
 * form before writing.
 */
data class MarkChatMessageAsReadMutation(val messageId: Any) : X3.L_2<MarkChatMessageAsReadMutation.Data> {
    override fun a(): X3.q_2 = X3.q_2("data", MutationRootType.type,
            null,
            emptyList(),
            emptyList(),
            MarkChatMessageAsReadSelections.markChatMessageAsReadSelections
            )

    override fun b(): X3.N_2<Data> = X3.N_2(MarkChatMessageAsReadAdapter, false)

    override fun name(): String = "MarkChatMessageAsRead"

    override fun c(): String = "06179b9c0dadff08fa3d4e9f5e9476148362293596c29e4951788be0e5e4a070"

    /**
     * An object field needs a selection set, so only __typename is requested; ${'$'} puts a
     * literal dollar into the raw string.
     */
    override fun d(): String = """
        |mutation MarkChatMessageAsRead(${'$'}messageId: BinaryId!) { markChatMessageAsRead(messageId: ${'$'}messageId) { __typename } }
      """.trimMargin()

    @Throws(IOException::class)
    override fun e(writer: b4.d_2, customScalarAdapters: X3.y_2) {
        // Must equal the $messageId name declared in d().
        writer.u1("messageId")
        X3.d_2.g.a(writer, customScalarAdapters, messageId)
    }

    data class Data(
        val markChatMessageAsRead: MarkChatMessageAsRead
    ): X3.L_2.a_2

    data class MarkChatMessageAsRead(
        val __typename: String
    )
}
