package app.graphql.selections;

import java.util.List;

import app.graphql.fields.ChatConversationSelections;
import ui.layout.ConditionalSelections;
import schema.ChatConversationListItem;
import app.schema.StringType;

/**
 * Selects chatConversationListItemsChanges, where each item is typed ChatConversationListItem.
 */
public final class ChatConversationListSubscription {
  public static final List<X3.w_2> chatConversationListFields;

  public static final List<X3.w_2> chatConversationListQuery;

  static {
    X3.q_2 compiledField = new X3.q_2("__typename", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a);
    List<X3.w_2> selections = ChatConversationSelections.fields;
    // __typename comes before the ChatConversationListItem-conditioned selections taken from
    // ChatConversationSelections.fields.
    chatConversationListFields = da.o_2.x(compiledField, ConditionalSelections.conditionalSelections(selections, "selections", "ChatConversationListItem", Bb.a_2.n("ChatConversationListItem"), selections));
    chatConversationListQuery = Bb.a_2.n(new X3.q_2("chatConversationListItemsChanges", X3.s_2.b(ChatConversationListItem.type), null, da.w_2.a, da.w_2.a, chatConversationListFields));
  }
}
