package app.graphql.selections;

import java.util.List;
import app.schema.ReportMessagesResult;
import app.schema.BinaryId;
import app.schema.StringType;
import collections.ListFactory;
import collections.NoDirectives;
import graphql.Argument;
import graphql.CompiledField;
import graphql.GraphqlTypes;
import graphql.GraphqlVariableArgument;
import graphql.InlineFragment;
import graphql.Selection;
import util.CollectionUtils;

public final class ReportMessagesMutation {
  public static final List<Selection> messageSelections;

  public static final List<Selection> messageIdsSelections;

  public static final List<Selection> reportMessagesResultTypes;

  public static final List<Selection> reportMessagesFields;

  static {
    messageSelections = CollectionUtils.singletonList(new CompiledField("message", GraphqlTypes.nonNull(StringType.type), null, NoDirectives.EMPTY, NoDirectives.EMPTY, NoDirectives.EMPTY));

    // The list itself is non-null, but its BinaryId elements are not declared non-null.
    messageIdsSelections = CollectionUtils.singletonList(new CompiledField("messageIds", GraphqlTypes.nonNull(GraphqlTypes.list(BinaryId.type)), null, NoDirectives.EMPTY, NoDirectives.EMPTY, NoDirectives.EMPTY));

    // __typename shows which member arrived: ReportMessagesError yields message, and
    // ReportMessagesSuccess yields messageIds. Both of those lists must be assigned first.
    reportMessagesResultTypes = ListFactory.listOf(new CompiledField("__typename", GraphqlTypes.nonNull(StringType.type), null, NoDirectives.EMPTY, NoDirectives.EMPTY, NoDirectives.EMPTY), new InlineFragment("ReportMessagesError", CollectionUtils.singletonList("ReportMessagesError"), messageSelections), new InlineFragment("ReportMessagesSuccess", CollectionUtils.singletonList("ReportMessagesSuccess"), messageIdsSelections));

    // The messageIds argument reads a variable named messagesIds, so the operation must declare
    // that exact spelling.
    reportMessagesFields = CollectionUtils.singletonList(new CompiledField("reportMessages", GraphqlTypes.nonNull(ReportMessagesResult.type), null, NoDirectives.EMPTY, ListFactory.listOf(new Argument("message", new GraphqlVariableArgument("message")), new Argument("messageIds", new GraphqlVariableArgument("messagesIds")), new Argument("reason", new GraphqlVariableArgument("reason"))), reportMessagesResultTypes));
  }
}
