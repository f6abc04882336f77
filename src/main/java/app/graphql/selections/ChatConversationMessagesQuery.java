/*
 * Builds the Apollo compiled selection tree for the chatConversationMessages query, from the
 * leaves up. Four per-type lists each pair __typename with one fragment conditioned on a single
 * message type. chatMessageTypes gathers those four lists under the same four type conditions.
 * chatConversationMessagesFields roots the tree at the query field, which reads conversationId
 * from an operation variable.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import app.graphql.fields.ChatMessageFields;
import app.graphql.fields.ChatMessageFields2;
import app.graphql.fields.OfferFields3;
import app.graphql.fields.VerificationAlertFields;
import app.schema.ChatMessage;
import app.schema.StringType;
import java.util.List;

/**
 * CompiledSelection sets for the chatConversationMessages query. Each list is built once when the class
 * initialises and is then shared.
 */
public final class ChatConversationMessagesQuery {
  /**
   * Selections for a TextChatMessage: __typename plus a fragment that applies
   * VerificationAlertFields.verificationAlertFields.
   */
  public static final List<CompiledSelection> textChatMessageSelections;

  /**
   * Selections for a PhotoChatMessage: __typename plus a fragment that applies
   * ChatMessageFields2.chatMessageFields.
   */
  public static final List<CompiledSelection> photoChatMessageSelections;

  /**
   * Selections for a MarketingChatMessage: __typename plus a fragment that applies
   * ChatMessageFields.chatMessageSelections.
   */
  public static final List<CompiledSelection> marketingChatMessageSelections;

  /**
   * Selections for a SystemChatMessage: __typename plus a fragment that applies
   * OfferFields3.offerFields.
   */
  public static final List<CompiledSelection> systemChatMessageSelections;

  /**
   * Type dispatch for a message: __typename followed by one fragment per concrete message type.
   */
  public static final List<CompiledSelection> chatMessageTypes;

  public static final List<CompiledSelection> chatConversationMessagesFields;

  static {
    // __typename is a non-null String with no alias, conditions, arguments or subfields, so each
    // parsed object carries its concrete type name for matching the fragment that follows.
    textChatMessageSelections = CollectionsKt.listOf(new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("TextChatMessage", CollectionsKt.listOf("TextChatMessage"), CollectionsKt.emptyList(), VerificationAlertFields.verificationAlertFields));

    photoChatMessageSelections = CollectionsKt.listOf(new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("PhotoChatMessage", CollectionsKt.listOf("PhotoChatMessage"), CollectionsKt.emptyList(), ChatMessageFields2.chatMessageFields));

    marketingChatMessageSelections = CollectionsKt.listOf(new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("MarketingChatMessage", CollectionsKt.listOf("MarketingChatMessage"), CollectionsKt.emptyList(), ChatMessageFields.chatMessageSelections));

    systemChatMessageSelections = CollectionsKt.listOf(new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("SystemChatMessage", CollectionsKt.listOf("SystemChatMessage"), CollectionsKt.emptyList(), OfferFields3.offerFields));

    // This must run after the four assignments above, because Java rejects reading a blank static
    // final before it is assigned. Each fragment's possible-types list holds only its own name, so
    // a PhotoChatMessage object matches only the second fragment.
    chatMessageTypes = CollectionsKt.listOf(new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("TextChatMessage", CollectionsKt.listOf("TextChatMessage"), CollectionsKt.emptyList(), textChatMessageSelections), new CompiledFragment("PhotoChatMessage", CollectionsKt.listOf("PhotoChatMessage"), CollectionsKt.emptyList(), photoChatMessageSelections), new CompiledFragment("MarketingChatMessage", CollectionsKt.listOf("MarketingChatMessage"), CollectionsKt.emptyList(), marketingChatMessageSelections), new CompiledFragment("SystemChatMessage", CollectionsKt.listOf("SystemChatMessage"), CollectionsKt.emptyList(), systemChatMessageSelections));

    // The root field is a non-null ChatMessage. Its single argument, conversationId, is bound to
    // the operation variable of the same name, and its subfields come from chatMessageTypes.
    chatConversationMessagesFields = CollectionsKt.listOf(new CompiledField("chatConversationMessages", new CompiledNotNullType(ChatMessage.type), null, CollectionsKt.emptyList(), CollectionsKt.listOf(new CompiledArgument("conversationId", new CompiledVariable("conversationId"), false)), chatMessageTypes));
  }
}
