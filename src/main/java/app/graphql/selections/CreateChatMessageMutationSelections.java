/*
 * Builds the selection tree Apollo uses for the createChatMessage mutation, once, in a static
 * initializer, from the innermost lists up to the root list createChatMessageFields. Each list
 * reads the ones assigned above it, so the assignments must keep this order; Java rejects reading
 * a blank static final before it is assigned. The four chat error lists hold the same selections
 * and differ only in which result branch nests them.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.List;
import app.graphql.fields.MessageFields;
import app.schema.BinaryId;
import app.schema.CreateChatMessageResult;
import app.schema.StringType;

/**
 * CompiledSelection sets for the createChatMessage mutation. The result is either a success carrying the
 * new id or one of several chat error types.
 */
public final class CreateChatMessageMutationSelections {
  public static final List<CompiledSelection> idFields;

  /**
   * Nested under the ChatConversationNotFoundError branch: __typename plus the ChatError fragment,
   * whose six possible types include that branch's type, so the fragment's
   * MessageFields.messageFields are selected too.
   */
  public static final List<CompiledSelection> chatErrorSelections;

  /**
   * Nested under the ChatConversationOpeningLimitReachedError branch, with the same content as
   * chatErrorSelections.
   */
  public static final List<CompiledSelection> chatErrorFields;

  /**
   * Nested under the ChatConversationWritingDisabledError branch, again with the same content.
   */
  public static final List<CompiledSelection> chatErrorDetailFields;

  /**
   * Nested under the ChatBlockedError branch. Example: a result with __typename ChatBlockedError
   * matches that branch, then matches the ChatError fragment inside it, because ChatBlockedError
   * is among the fragment's six types, so the message fields are read.
   */
  public static final List<CompiledSelection> chatErrorTypeFields;

  public static final List<CompiledSelection> createChatMessageResultTypes;

  public static final List<CompiledSelection> createChatMessageFields;

  static {
    // The success branch reads only the new id, which is required.
    idFields = CollectionsKt.listOf(new CompiledField("id", new CompiledNotNullType(BinaryId.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));

    chatErrorSelections = CollectionsKt.listOf(new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("ChatError", CollectionsKt.listOf("ChatBlockedError", "ChatConversationForbiddenError", "ChatConversationNotFoundError", "ChatConversationOpeningLimitReachedError", "ChatConversationWritingDisabledError", "ChatMessageNotFoundError"), CollectionsKt.emptyList(), MessageFields.messageFields));

    chatErrorFields = CollectionsKt.listOf(new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("ChatError", CollectionsKt.listOf("ChatBlockedError", "ChatConversationForbiddenError", "ChatConversationNotFoundError", "ChatConversationOpeningLimitReachedError", "ChatConversationWritingDisabledError", "ChatMessageNotFoundError"), CollectionsKt.emptyList(), MessageFields.messageFields));

    chatErrorDetailFields = CollectionsKt.listOf(new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("ChatError", CollectionsKt.listOf("ChatBlockedError", "ChatConversationForbiddenError", "ChatConversationNotFoundError", "ChatConversationOpeningLimitReachedError", "ChatConversationWritingDisabledError", "ChatMessageNotFoundError"), CollectionsKt.emptyList(), MessageFields.messageFields));

    chatErrorTypeFields = CollectionsKt.listOf(new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("ChatError", CollectionsKt.listOf("ChatBlockedError", "ChatConversationForbiddenError", "ChatConversationNotFoundError", "ChatConversationOpeningLimitReachedError", "ChatConversationWritingDisabledError", "ChatMessageNotFoundError"), CollectionsKt.emptyList(), MessageFields.messageFields));

    // Result branches chosen by __typename: CreateChatMessageSuccess takes idFields, and four
    // error types each take their own list. A result whose __typename matches none of the five
    // fragments, for example ChatConversationForbiddenError, gets only __typename at this level.
    createChatMessageResultTypes = CollectionsKt.listOf(new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("CreateChatMessageSuccess", CollectionsKt.listOf("CreateChatMessageSuccess"), CollectionsKt.emptyList(), idFields), new CompiledFragment("ChatConversationNotFoundError", CollectionsKt.listOf("ChatConversationNotFoundError"), CollectionsKt.emptyList(), chatErrorSelections), new CompiledFragment("ChatConversationOpeningLimitReachedError", CollectionsKt.listOf("ChatConversationOpeningLimitReachedError"), CollectionsKt.emptyList(), chatErrorFields), new CompiledFragment("ChatConversationWritingDisabledError", CollectionsKt.listOf("ChatConversationWritingDisabledError"), CollectionsKt.emptyList(), chatErrorDetailFields), new CompiledFragment("ChatBlockedError", CollectionsKt.listOf("ChatBlockedError"), CollectionsKt.emptyList(), chatErrorTypeFields));

    // Root field: the required createChatMessage result, with one non-key argument, input, taken
    // from the operation's input variable.
    createChatMessageFields = CollectionsKt.listOf(new CompiledField("createChatMessage", new CompiledNotNullType(CreateChatMessageResult.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.listOf(new CompiledArgument("input", new CompiledVariable("input"), false)), createChatMessageResultTypes));
  }
}
