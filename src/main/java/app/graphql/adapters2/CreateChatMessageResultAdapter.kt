/*
 * Decodes the result of a create-chat-message mutation, which is either a success or one of four
 * error kinds. fromJson reads __typename first. Then, for each candidate type, it checks whether
 * the typename matches and, on a match, rewinds the reader and hands the whole object to that
 * type's adapter. Every check names a different single type, so at most one of the five parts is
 * filled and the rest stay null. toJson writes __typename, then lets the non-null part write its
 * own fields into the same object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.evaluate
import app.graphql2.CreateChatMessageMutation.CreateChatMessage
import app.graphql2.CreateChatMessageMutation.OnChatBlockedError
import app.graphql2.CreateChatMessageMutation.OnChatConversationNotFoundError
import app.graphql2.CreateChatMessageMutation.OnChatConversationOpeningLimitReachedError
import app.graphql2.CreateChatMessageMutation.OnChatConversationWritingDisabledError
import app.graphql2.CreateChatMessageMutation.OnCreateChatMessageSuccess
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object CreateChatMessageResultAdapter : Adapter<CreateChatMessage> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateChatMessage {
        var typename: String? = null
        // Scans names until selectName returns anything other than 0. Only __typename is collected
        // here; the other fields are read later by the per-type adapters after a rewind.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing __typename ends decoding here with IllegalStateException. After this check
        // typename is treated as non-null, so the return below needs no !!.
        check(typename != null) { "__typename was not found" }

        var onCreateChatMessageSuccess: OnCreateChatMessageSuccess? = null
        // possibleTypes builds a condition that is true only for the listed typename, and evaluate
        // tests it against the typename just read. For example, "ChatBlockedError" fails this test
        // and passes only the last one, leaving onChatBlockedError as the only non-null part.
        if (evaluate(possibleTypes("CreateChatMessageSuccess"), customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            // Each matching branch rewinds first, because the reader was left past __typename and
            // the fragment adapter must read the object from its start.
            reader.rewind()
            onCreateChatMessageSuccess = IdOnlyAdapter.read(reader, customScalarAdapters)
        }

        var onChatConversationNotFoundError: OnChatConversationNotFoundError? = null
        if (evaluate(possibleTypes("ChatConversationNotFoundError"), customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onChatConversationNotFoundError = TypedFragmentAdapter2.fromJson(reader, customScalarAdapters)
        }

        var onChatConversationOpeningLimitReachedError: OnChatConversationOpeningLimitReachedError? = null
        if (evaluate(possibleTypes("ChatConversationOpeningLimitReachedError"), customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onChatConversationOpeningLimitReachedError = ResultFragmentAdapter.fromJson(reader, customScalarAdapters)
        }

        var onChatConversationWritingDisabledError: OnChatConversationWritingDisabledError? = null
        if (evaluate(possibleTypes("ChatConversationWritingDisabledError"), customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onChatConversationWritingDisabledError = ProfileFragmentAdapter.fromJson(reader, customScalarAdapters)
        }

        var onChatBlockedError: OnChatBlockedError? = null
        if (evaluate(possibleTypes("ChatBlockedError"), customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onChatBlockedError = ConversationTypenameAdapter.fromJson(reader, customScalarAdapters)
        }

        // If the typename matches none of the five types, all five parts are null and only
        // __typename describes the result.
        return CreateChatMessage(
            __typename = typename,
            onCreateChatMessageSuccess = onCreateChatMessageSuccess,
            onChatConversationNotFoundError = onChatConversationNotFoundError,
            onChatConversationOpeningLimitReachedError = onChatConversationOpeningLimitReachedError,
            onChatConversationWritingDisabledError = onChatConversationWritingDisabledError,
            onChatBlockedError = onChatBlockedError,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateChatMessage) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Parts are written in a fixed order and null parts are skipped, so a decoded value
        // re-encodes as __typename plus just the fields of its one matched type.
        value.onCreateChatMessageSuccess?.let { IdOnlyAdapter.write(writer, customScalarAdapters, it) }
        value.onChatConversationNotFoundError?.let { TypedFragmentAdapter2.toJson(writer, customScalarAdapters, it) }
        value.onChatConversationOpeningLimitReachedError?.let { ResultFragmentAdapter.toJson(writer, customScalarAdapters, it) }
        value.onChatConversationWritingDisabledError?.let { ProfileFragmentAdapter.toJson(writer, customScalarAdapters, it) }
        value.onChatBlockedError?.let { ConversationTypenameAdapter.toJson(writer, customScalarAdapters, it)
        }
    }
}
