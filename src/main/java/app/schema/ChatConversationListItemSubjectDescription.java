/*
 * One shared ObjectType for ChatConversationListItemSubjectDescription, constructed at class
 * initialization with empty lists and no interfaces.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class ChatConversationListItemSubjectDescription {
  public static final ObjectType type = new ObjectType("ChatConversationListItemSubjectDescription", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
