package app.graphql.selections;

import ui.layout.ConditionalSelections;

import java.util.Collections;
import java.util.List;

import pl.ixdavia.android.lokalnie.data.networking.model.type.AcceptBuyNowRequestResult;

import compiled.CompiledField;
import compiled.GraphqlTypes;
import compiled.GraphqlVariableArgument;
import compiled.Selection;

public final class AcceptBuyNowRequestSelections {
  /**
   * The whole input object comes from one "input" variable. No sub-fields are selected, so the
   * result type must be a scalar or enum.
   */
  public static final List<Selection> acceptBuyNowRequestSelections = Collections.singletonList(new CompiledField("acceptBuyNowRequest", GraphqlTypes.nonNull(AcceptBuyNowRequestResult.type), null, Collections.emptyList(), ConditionalSelections.singleArgument("input", new GraphqlVariableArgument("input")), Collections.emptyList()));
}
