/*
 * Defines a GraphQL mutation that sends one message identifier and reads back only the __typename
 * of the result. The runtime takes the operation text from document() and writes the single
 * variable through serializeVariables(). It then parses the response with the adapter from
 * adapter() into Data, whose tree matches the selection set given to rootField().
 */
package app.graphql2

import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.MarkChatMessageAsReadAdapter
import app.graphql.selections.MarkChatMessageAsReadSelections
import app.schema.MutationRootType
import java.io.IOException

data class MarkChatMessageAsReadMutation(val messageId: Any) : Mutation<MarkChatMessageAsReadMutation.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationRootType.type).selections(MarkChatMessageAsReadSelections.markChatMessageAsReadSelections).build()

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(MarkChatMessageAsReadAdapter, false)

    override fun name(): String = "MarkChatMessageAsRead"

    override fun id(): String = "06179b9c0dadff08fa3d4e9f5e9476148362293596c29e4951788be0e5e4a070"

    /**
     * ${'$'} puts a literal dollar sign inside the raw string, and trimMargin() strips everything
     * up to the leading |, so the document is a single line of text.
     */
    override fun document(): String = """
        |mutation MarkChatMessageAsRead(${'$'}messageId: BinaryId!) { markChatMessageAsRead(messageId: ${'$'}messageId) { __typename } }
      """.trimMargin()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("messageId")
        // messageId is typed Any and written through AnyAdapter, so its JSON form follows its
        // runtime value rather than a fixed scalar adapter, while the document declares the
        // variable as BinaryId!.
        AnyAdapter.toJson(writer, customScalarAdapters, messageId)
    }

    data class Data(
        val markChatMessageAsRead: MarkChatMessageAsRead
    ): Mutation.Data

    data class MarkChatMessageAsRead(
        val __typename: String
    )

    // Adapters name this model MarkChatMessageAsReadField.
    typealias MarkChatMessageAsReadField = MarkChatMessageAsRead
}
