/*
 * Holds the ChatConversationSubject ObjectType, built once at initialization and implementing no
 * interfaces.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class ChatConversationSubject {
  public static final ObjectType type = new ObjectType("ChatConversationSubject", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
