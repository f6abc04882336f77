/*
 * Describes the selection for a subscription to chatConversationListItemsChanges. Each emitted
 * object selects __typename and a ChatConversationListItem fragment, and the fragment's fields are
 * shared from ChatConversationSelections, so the subscription reads the same item fields as the
 * code that shares that list.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import java.util.List;

import app.graphql.fields.ChatConversationSelections;
import app.schema.ChatConversationListItem;
import app.schema.StringType;

public final class ChatConversationListSubscription {
  public static final List<CompiledSelection> chatConversationListFields;

  public static final List<CompiledSelection> chatConversationListQuery;

  static {
    CompiledField compiledField = new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    List<? extends CompiledSelection> selections = ChatConversationSelections.fields;
    // The type condition and the single possible type are the same name, ChatConversationListItem.
    // __typename is selected beside the fragment so the concrete type can be matched against it.
    chatConversationListFields = CollectionsKt.listOf(compiledField, new CompiledFragment("ChatConversationListItem", CollectionsKt.listOf("ChatConversationListItem"), CollectionsKt.emptyList(), selections));
    // The field is declared non-null and takes no arguments, so each event it delivers carries a
    // list item object.
    chatConversationListQuery = CollectionsKt.listOf(new CompiledField("chatConversationListItemsChanges", new CompiledNotNullType(ChatConversationListItem.type), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), chatConversationListFields));
  }
}
