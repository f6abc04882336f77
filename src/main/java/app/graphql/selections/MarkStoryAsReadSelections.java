package app.graphql.selections;

import ui.layout.ConditionalSelections;

import java.util.Collections;
import java.util.List;

import pl.ixdavia.android.lokalnie.data.networking.model.type.MarkStoryAsReadResult;

import compiled.CompiledField;
import compiled.GraphqlTypes;
import compiled.GraphqlVariableArgument;
import compiled.Selection;

public final class MarkStoryAsReadSelections {
  /**
   * An empty sub-selection only fits a scalar or enum result; under GraphQL rules an object result
   * type would need fields selected.
   */
  public static final List<Selection> markStoryAsReadSelections = Collections.singletonList(new CompiledField("markStoryAsRead", GraphqlTypes.nonNull(MarkStoryAsReadResult.type), null, Collections.emptyList(), ConditionalSelections.singleArgument("storyId", new GraphqlVariableArgument("storyId")), Collections.emptyList()));
}
