/*
 * Builds the ChatError InterfaceType from its name; three error ObjectTypes implement it.
 */
package app.schema;

import com.apollographql.apollo3.api.InterfaceType;


public final class ChatError {
  public static final InterfaceType type = new InterfaceType.Builder("ChatError").build();
}
