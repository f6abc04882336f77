package app.graphql.selections;

import java.util.List;
import app.schema.BooleanScalar;
import app.schema.SmartSetLanralixResult;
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

public final class SmartSetLanralixMutation {
  public static final List<Selection> smartSetLanralixEnabledFields;

  public static final List<Selection> smartSetLanralixErrorFields;

  public static final List<Selection> smartSetLanralixResultTypes;

  public static final List<Selection> smartSetLanralixFields;

  static {
    smartSetLanralixEnabledFields = CollectionUtils.singletonList(new CompiledField("enabled", GraphqlTypes.nonNull(BooleanScalar.type), null, NoDirectives.EMPTY, NoDirectives.EMPTY, NoDirectives.EMPTY));

    smartSetLanralixErrorFields = CollectionUtils.singletonList(new CompiledField("error", GraphqlTypes.nonNull(StringType.type), null, NoDirectives.EMPTY, NoDirectives.EMPTY, NoDirectives.EMPTY));

    // The success member returns enabled and the error member returns error. __typename tells
    // which one arrived. Both lists must be assigned before this line.
    smartSetLanralixResultTypes = ListFactory.listOf(new CompiledField("__typename", GraphqlTypes.nonNull(StringType.type), null, NoDirectives.EMPTY, NoDirectives.EMPTY, NoDirectives.EMPTY), new InlineFragment("SmartSetLanralixSuccess", CollectionUtils.singletonList("SmartSetLanralixSuccess"), smartSetLanralixEnabledFields), new InlineFragment("SmartSetLanralixError", CollectionUtils.singletonList("SmartSetLanralixError"), smartSetLanralixErrorFields));

    // The enabled argument is read from the variable of the same name. It is separate from the
    // enabled field selected on success.
    smartSetLanralixFields = CollectionUtils.singletonList(new CompiledField("smartSetLanralix", GraphqlTypes.nonNull(SmartSetLanralixResult.type), null, NoDirectives.EMPTY, ConditionalSelections.singleArgument("enabled", new GraphqlVariableArgument("enabled")), smartSetLanralixResultTypes));
  }
}
