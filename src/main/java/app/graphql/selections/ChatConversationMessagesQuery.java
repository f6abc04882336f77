package app.graphql.selections;

import app.graphql.fields.ChatMessageFields;
import app.graphql.fields.ChatMessageFields2;
import app.graphql.fields.OfferFields3;
import app.graphql.fields.VerificationAlertFields;
import app.schema.ChatMessage;
import app.schema.StringType;
import collections.ListFactory;
import collections.NoDirectives;
import graphql.CompiledField;
import graphql.GraphqlTypes;
import graphql.GraphqlVariableArgument;
import graphql.InlineFragment;
import graphql.Selection;
import java.util.List;
import ui.layout.ConditionalSelections;
import util.CollectionUtils;

/**
 * Selection sets for the chatConversationMessages query. Each list is built once when the class
 * initialises and is then shared.
 */
public final class ChatConversationMessagesQuery {
  public static final List<Selection> textChatMessageSelections;

  public static final List<Selection> photoChatMessageSelections;

  public static final List<Selection> marketingChatMessageSelections;

  public static final List<Selection> systemChatMessageSelections;

  public static final List<Selection> chatMessageTypes;

  public static final List<Selection> chatConversationMessagesFields;

  static {
    // Each per-type set selects __typename again, so the concrete message type is known at this
    // nesting level too. The inline fragment applies only when the object is a TextChatMessage.
    textChatMessageSelections = ListFactory.listOf(new CompiledField("__typename", GraphqlTypes.nonNull(StringType.type), null, NoDirectives.EMPTY, NoDirectives.EMPTY, NoDirectives.EMPTY), ConditionalSelections.inlineFragment(VerificationAlertFields.verificationAlertFields, "selections", "TextChatMessage", CollectionUtils.singletonList("TextChatMessage"), VerificationAlertFields.verificationAlertFields));

    photoChatMessageSelections = ListFactory.listOf(new CompiledField("__typename", GraphqlTypes.nonNull(StringType.type), null, NoDirectives.EMPTY, NoDirectives.EMPTY, NoDirectives.EMPTY), ConditionalSelections.inlineFragment(ChatMessageFields2.chatMessageFields, "selections", "PhotoChatMessage", CollectionUtils.singletonList("PhotoChatMessage"), ChatMessageFields2.chatMessageFields));

    marketingChatMessageSelections = ListFactory.listOf(new CompiledField("__typename", GraphqlTypes.nonNull(StringType.type), null, NoDirectives.EMPTY, NoDirectives.EMPTY, NoDirectives.EMPTY), ConditionalSelections.inlineFragment(ChatMessageFields.chatMessageSelections, "selections", "MarketingChatMessage", CollectionUtils.singletonList("MarketingChatMessage"), ChatMessageFields.chatMessageSelections));

    systemChatMessageSelections = ListFactory.listOf(new CompiledField("__typename", GraphqlTypes.nonNull(StringType.type), null, NoDirectives.EMPTY, NoDirectives.EMPTY, NoDirectives.EMPTY), ConditionalSelections.inlineFragment(OfferFields3.offerFields, "selections", "SystemChatMessage", CollectionUtils.singletonList("SystemChatMessage"), OfferFields3.offerFields));

    // The four per-type lists must be assigned above this line, because this list reads them in
    // the same static initialiser. A message type not listed here gets only __typename.
    chatMessageTypes = ListFactory.listOf(new CompiledField("__typename", GraphqlTypes.nonNull(StringType.type), null, NoDirectives.EMPTY, NoDirectives.EMPTY, NoDirectives.EMPTY), new InlineFragment("TextChatMessage", CollectionUtils.singletonList("TextChatMessage"), textChatMessageSelections), new InlineFragment("PhotoChatMessage", CollectionUtils.singletonList("PhotoChatMessage"), photoChatMessageSelections), new InlineFragment("MarketingChatMessage", CollectionUtils.singletonList("MarketingChatMessage"), marketingChatMessageSelections), new InlineFragment("SystemChatMessage", CollectionUtils.singletonList("SystemChatMessage"), systemChatMessageSelections));

    // conversationId is read from the operation variable of the same name. The field is non-null,
    // so a null result is a response error.
    chatConversationMessagesFields = CollectionUtils.singletonList(new CompiledField("chatConversationMessages", GraphqlTypes.nonNull(ChatMessage.type), null, NoDirectives.EMPTY, ConditionalSelections.singleArgument("conversationId", new GraphqlVariableArgument("conversationId")), chatMessageTypes));
  }
}
