package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class PhotoChatMessage {
  // Not a constant, so reading it initializes this class.
  public static final int index;

  static {
    index = 0;
    // ChatMessageInterface is initialized first because its descriptor field is read here.
    new ObjectType("PhotoChatMessage", CollectionsKt.emptyList(), CollectionsKt.listOf(ChatMessageInterface.descriptor));
  }
}
