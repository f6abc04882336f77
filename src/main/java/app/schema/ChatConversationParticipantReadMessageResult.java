/*
 * Exposes the ChatConversationParticipantReadMessageResult ObjectType as one static instance,
 * created when the class first initializes.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class ChatConversationParticipantReadMessageResult {
  public static final ObjectType type = new ObjectType("ChatConversationParticipantReadMessageResult", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
