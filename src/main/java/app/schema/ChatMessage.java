/*
 * Holds the ChatMessage union, built once after reading the index of four message classes so that
 * each one's static block has run.
 */
package app.schema;

import com.apollographql.apollo3.api.UnionType;


public final class ChatMessage {
  public static final UnionType type;

  static {
    // Initialize the member types before the union.
    int marketing = MarketingChatMessage.index;
    int photo = PhotoChatMessage.index;
    int other = OtherChatMessage.index;
    int additional = AdditionalChatMessage.index;
    type = new UnionType("ChatMessage");
  }
}
