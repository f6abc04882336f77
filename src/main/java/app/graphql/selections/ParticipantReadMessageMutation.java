package app.graphql.selections;

import java.util.List;

import ui.layout.ConditionalSelections;
import app.schema.BinaryId;
import app.schema.ChatConversationParticipantReadMessageResult;
import app.schema.DateTimeType;

public final class ParticipantReadMessageMutation {
  public static final List<X3.w_2> participantReadMessageQuery;

  public static final List<X3.w_2> readMessageFields;

  static {
    readMessageFields = da.o_2.x(new X3.q_2("messageId", X3.s_2.b(BinaryId.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("readAt", X3.s_2.b(DateTimeType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a));
    // Takes one argument, conversationId, and reads back messageId and readAt. readMessageFields
    // must be assigned first.
    participantReadMessageQuery = Bb.a_2.n(new X3.q_2("chatConversationParticipantReadMessage", X3.s_2.b(ChatConversationParticipantReadMessageResult.type), null, da.w_2.a, ConditionalSelections.argument("conversationId", new X3.x_2("conversationId")), readMessageFields));
  }
}
