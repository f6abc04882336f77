/*
 * Describes the mutation field chatConversationParticipantReadMessage, called with the
 * conversationId variable, and the two non-null fields read back from its result: a message id and
 * the time it was read. The field list is built first and then passed as the mutation field's
 * selections.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.List;

import app.schema.BinaryId;
import app.schema.ChatConversationParticipantReadMessageResult;
import app.schema.DateTimeType;

public final class ParticipantReadMessageMutation {
  /**
   * Root selection list with one mutation field. Its result type is wrapped in notNull, so a null
   * result counts as an error rather than as an absent value.
   */
  public static final List<CompiledSelection> participantReadMessageQuery;

  public static final List<CompiledSelection> readMessageFields;

  static {
    // Both result fields are non-null leaves. messageId uses the BinaryId type and readAt uses
    // DateTimeType, so each goes through whatever handling those scalar types are mapped to.
    readMessageFields = CollectionsKt.listOf(new CompiledField("messageId", new CompiledNotNullType(BinaryId.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("readAt", new CompiledNotNullType(DateTimeType.type), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));
    // conversationId is the only argument and it is supplied by a variable of the same name.
    participantReadMessageQuery = CollectionsKt.listOf(new CompiledField("chatConversationParticipantReadMessage", new CompiledNotNullType(ChatConversationParticipantReadMessageResult.type), null, CollectionsKt.emptyList(), CollectionsKt.listOf(new CompiledArgument("conversationId", new CompiledVariable("conversationId"), false)), readMessageFields));
  }
}
