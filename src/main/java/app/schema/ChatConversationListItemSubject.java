/*
 * Holds the ChatConversationListItemSubject ObjectType, built during class initialization with
 * both list arguments empty.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class ChatConversationListItemSubject {
  public static final ObjectType type = new ObjectType("ChatConversationListItemSubject", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
