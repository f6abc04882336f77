package app.graphql.selections;

import java.util.List;
import app.graphql.fields.MessageFields;
import app.schema.BinaryId;
import app.schema.CreateChatMessageResult;
import app.schema.StringType;
import collections.ListFactory;
import collections.NoDirectives;
import graphql.CompiledField;
import graphql.GraphqlTypes;
import graphql.GraphqlVariableArgument;
import graphql.InlineFragment;
import graphql.Selection;
import ui.layout.ConditionalSelections;
import util.CollectionUtils;

/**
 * Selection sets for the createChatMessage mutation. The result is either a success carrying the
 * new id or one of several chat error types.
 */
public final class CreateChatMessageMutation {
  public static final List<Selection> idFields;

  public static final List<Selection> chatErrorSelections;

  public static final List<Selection> chatErrorFields;

  public static final List<Selection> chatErrorDetailFields;

  public static final List<Selection> chatErrorTypeFields;

  public static final List<Selection> createChatMessageResultTypes;

  public static final List<Selection> createChatMessageFields;

  static {
    idFields = CollectionUtils.singletonList(new CompiledField("id", GraphqlTypes.nonNull(BinaryId.type), null, NoDirectives.EMPTY, NoDirectives.EMPTY, NoDirectives.EMPTY));

    // The nested ChatError fragment lists six possible types, so message fields are read whichever
    // of them the outer fragment matched. Only this set is built through ConditionalSelections.
    chatErrorSelections = ListFactory.listOf(new CompiledField("__typename", GraphqlTypes.nonNull(StringType.type), null, NoDirectives.EMPTY, NoDirectives.EMPTY, NoDirectives.EMPTY), ConditionalSelections.inlineFragment(MessageFields.messageFields, "selections", "ChatError", ListFactory.listOf("ChatBlockedError", "ChatConversationForbiddenError", "ChatConversationNotFoundError", "ChatConversationOpeningLimitReachedError", "ChatConversationWritingDisabledError", "ChatMessageNotFoundError"), MessageFields.messageFields));

    // This list and the next two hold the same selections but are separate objects. Editing one
    // does not change the others.
    chatErrorFields = ListFactory.listOf(new CompiledField("__typename", GraphqlTypes.nonNull(StringType.type), null, NoDirectives.EMPTY, NoDirectives.EMPTY, NoDirectives.EMPTY), new InlineFragment("ChatError", ListFactory.listOf("ChatBlockedError", "ChatConversationForbiddenError", "ChatConversationNotFoundError", "ChatConversationOpeningLimitReachedError", "ChatConversationWritingDisabledError", "ChatMessageNotFoundError"), MessageFields.messageFields));

    chatErrorDetailFields = ListFactory.listOf(new CompiledField("__typename", GraphqlTypes.nonNull(StringType.type), null, NoDirectives.EMPTY, NoDirectives.EMPTY, NoDirectives.EMPTY), new InlineFragment("ChatError", ListFactory.listOf("ChatBlockedError", "ChatConversationForbiddenError", "ChatConversationNotFoundError", "ChatConversationOpeningLimitReachedError", "ChatConversationWritingDisabledError", "ChatMessageNotFoundError"), MessageFields.messageFields));

    chatErrorTypeFields = ListFactory.listOf(new CompiledField("__typename", GraphqlTypes.nonNull(StringType.type), null, NoDirectives.EMPTY, NoDirectives.EMPTY, NoDirectives.EMPTY), new InlineFragment("ChatError", ListFactory.listOf("ChatBlockedError", "ChatConversationForbiddenError", "ChatConversationNotFoundError", "ChatConversationOpeningLimitReachedError", "ChatConversationWritingDisabledError", "ChatMessageNotFoundError"), MessageFields.messageFields));

    // Every list above must already be assigned here. ChatConversationForbiddenError and
    // ChatMessageNotFoundError have no outer fragment in this list, so for them only __typename is
    // selected.
    createChatMessageResultTypes = ListFactory.listOf(new CompiledField("__typename", GraphqlTypes.nonNull(StringType.type), null, NoDirectives.EMPTY, NoDirectives.EMPTY, NoDirectives.EMPTY), new InlineFragment("CreateChatMessageSuccess", CollectionUtils.singletonList("CreateChatMessageSuccess"), idFields), new InlineFragment("ChatConversationNotFoundError", CollectionUtils.singletonList("ChatConversationNotFoundError"), chatErrorSelections), new InlineFragment("ChatConversationOpeningLimitReachedError", CollectionUtils.singletonList("ChatConversationOpeningLimitReachedError"), chatErrorFields), new InlineFragment("ChatConversationWritingDisabledError", CollectionUtils.singletonList("ChatConversationWritingDisabledError"), chatErrorDetailFields), new InlineFragment("ChatBlockedError", CollectionUtils.singletonList("ChatBlockedError"), chatErrorTypeFields));

    // All message data is passed as one variable, input.
    createChatMessageFields = CollectionUtils.singletonList(new CompiledField("createChatMessage", GraphqlTypes.nonNull(CreateChatMessageResult.type), null, NoDirectives.EMPTY, ConditionalSelections.singleArgument("input", new GraphqlVariableArgument("input")), createChatMessageResultTypes));
  }
}
