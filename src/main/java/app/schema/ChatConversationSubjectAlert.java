/*
 * Publishes the ChatConversationSubjectAlert ObjectType, created once during class initialization
 * with both lists left empty.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class ChatConversationSubjectAlert {
  public static final ObjectType type = new ObjectType("ChatConversationSubjectAlert", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
