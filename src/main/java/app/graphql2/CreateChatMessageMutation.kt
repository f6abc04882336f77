/*
 * Describes the CreateChatMessage GraphQL mutation for the Apollo runtime. It holds a
 * CreateChatMessageInput, writes it as the "input" variable, and supplies the operation text, the
 * root field selections and the response adapter. CreateChatMessageAdapter reads the response into
 * Data. Data's single createChatMessage result carries a __typename plus one nullable field per
 * inline fragment in the document: either a success id or one of four error shapes that reuse the
 * ChatError fragment. Equality and hashing depend only on the input.
 */
package app.graphql2

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters.MessageInputAdapter
import app.graphql.adapters3.ChatError
import app.graphql.selections.CreateChatMessageMutationSelections
import app.graphql.adapters2.CreateChatMessageAdapter
import app.schema.CreateChatMessageInput
import app.schema.MutationRootType

class CreateChatMessageMutation(val variables: CreateChatMessageInput) :
    Mutation<CreateChatMessageMutation.Data> {

    /**
     * The root "data" field with its selections
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationRootType.type).selections(CreateChatMessageMutationSelections.createChatMessageFields).build()

    override fun name(): String = "CreateChatMessage"

    /**
     * The GraphQL document of this operation
     */
    override fun document(): String =
        (
            "mutation CreateChatMessage(" +
                "\$input: CreateChatMessageInput!" +
                ") { " +
                "createChatMessage(input: \$input) { " +
                "__typename " +
                "... on CreateChatMessageSuccess { " +
                "id } " +
                "... on ChatConversationNotFoundError { " +
                "__typename ...ChatError } " +
                "... on ChatConversationOpeningLimitReachedError " +
                "{ __typename ...ChatError } " +
                "... on ChatConversationWritingDisabledError { " +
                "__typename ...ChatError } " +
                "... on ChatBlockedError { __typename ..." +
                "ChatError } " +
                "} " +
                "} " +
                " fragment ChatError on ChatError {" +
                " message }"
            )

    /**
     * The operation id
     */
    override fun id(): String =
        "22e85beba2fedc4a4d3e85d1d36437451a1098296de316f4c876880f37c747aa"

    /**
     * The adapter reading the response data
     */
    override fun adapter(): ObjectAdapter<Data> =
        ObjectAdapter(CreateChatMessageAdapter, false)

    /**
     * Writes the "input" variable as an object
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The variable is written as a JSON object. beginObject and endObject here supply the
        // braces, and MessageInputAdapter writes the members of the input between them, so these
        // two calls must stay paired around it.
        writer.name("input")
        writer.beginObject()
        MessageInputAdapter
            .toJson(writer, customScalarAdapters, variables)
        writer.endObject()
    }

    /**
     * Two instances are equal exactly when their inputs are equal. hashCode uses the same value,
     * so the two stay consistent when instances are used in hashed collections.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other !is CreateChatMessageMutation) { return false }
        if (variables != other.variables) { return false }

        return true
    }

    override fun hashCode(): Int = variables.hashCode()

    override fun toString(): String = "CreateChatMessageMutation(input=${variables})"

    data class Data(
        val createChatMessage: CreateChatMessage,
    ) : Mutation.Data

    /**
     * Mirrors the union-like result. __typename names the concrete type, and each nullable on*
     * field matches one inline fragment of document(), so a caller checks which one is set.
     */
    data class CreateChatMessage(
        val __typename: String,
        val onCreateChatMessageSuccess: OnCreateChatMessageSuccess?,
        val onChatConversationNotFoundError: OnChatConversationNotFoundError?,
        val onChatConversationOpeningLimitReachedError: OnChatConversationOpeningLimitReachedError?,
        val onChatConversationWritingDisabledError: OnChatConversationWritingDisabledError?,
        val onChatBlockedError: OnChatBlockedError?,
    )

    /**
     * The id is held as Any, so callers must convert it themselves.
     */
    data class OnCreateChatMessageSuccess(
        val id: Any,
    )

    /**
     * Each error shape keeps its own __typename and the ChatError fragment, which the document
     * limits to the message field.
     */
    data class OnChatConversationNotFoundError(
        val __typename: String,
        val chatError: ChatError,
    )

    data class OnChatConversationOpeningLimitReachedError(
        val __typename: String,
        val chatError: ChatError,
    )

    data class OnChatConversationWritingDisabledError(
        val __typename: String,
        val chatError: ChatError,
    )

    data class OnChatBlockedError(
        val __typename: String,
        val chatError: ChatError,
    )
}
