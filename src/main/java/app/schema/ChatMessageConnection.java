/*
 * Holds the ChatMessageConnection ObjectType, built once when the class initializes, with both
 * lists empty.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class ChatMessageConnection {
  public static final ObjectType type = new ObjectType("ChatMessageConnection", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
