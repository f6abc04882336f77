package app.graphql.selections;

import ui.layout.ConditionalSelections;

import java.util.Collections;
import java.util.List;

import app.schema.MarkChatMessageAsReadResult;
import app.schema.StringType;
import compiled.CompiledField;
import compiled.GraphqlTypes;
import compiled.GraphqlVariableArgument;
import compiled.Selection;

public final class MarkChatMessageAsReadSelections {
  /**
   * Only the type name is read, so callers learn which result type came back but get no payload.
   */
  public static final List<Selection> typenameSelections = Collections.singletonList(new CompiledField("__typename", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()));

  /**
   * messageId is bound to an operation variable of the same name.
   */
  public static final List<Selection> markChatMessageAsReadSelections = Collections.singletonList(new CompiledField("markChatMessageAsRead", GraphqlTypes.nonNull(MarkChatMessageAsReadResult.type), null, Collections.emptyList(), ConditionalSelections.singleArgument("messageId", new GraphqlVariableArgument("messageId")), typenameSelections));
}
