package app.graphql.selections;

import java.util.List;
import app.schema.BooleanScalar;
import app.schema.FeatureFlag;
import collections.NoDirectives;
import graphql.CompiledField;
import graphql.GraphqlTypes;
import graphql.GraphqlVariableArgument;
import graphql.Selection;
import ui.layout.ConditionalSelections;
import util.CollectionUtils;

public final class IsFeatureFlagEnabledQuery {
  public static final List<Selection> featureFlagValueFields;

  public static final List<Selection> isFeatureFlagEnabledFields;

  static {
    featureFlagValueFields = CollectionUtils.singletonList(new CompiledField("value", GraphqlTypes.nonNull(BooleanScalar.type), null, NoDirectives.EMPTY, NoDirectives.EMPTY, NoDirectives.EMPTY));

    // The flag is looked up by the name variable. The non-null result carries one non-null
    // boolean, value.
    isFeatureFlagEnabledFields = CollectionUtils.singletonList(new CompiledField("isFeatureFlagEnabled", GraphqlTypes.nonNull(FeatureFlag.type), null, NoDirectives.EMPTY, ConditionalSelections.singleArgument("name", new GraphqlVariableArgument("name")), featureFlagValueFields));
  }
}
