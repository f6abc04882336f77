package app.graphql.selections;

import java.util.List;
import pl.ixdavia.android.lokalnie.data.networking.model.type.HideEndedOffersResult;
import collections.NoDirectives;
import graphql.CompiledField;
import graphql.GraphqlTypes;
import graphql.GraphqlVariableArgument;
import graphql.Selection;
import ui.layout.ConditionalSelections;
import util.CollectionUtils;

public final class HideEndedOffersMutation {
  public static final List<Selection> hideEndedOffersFields;

  static {
    // The result type comes from the companion getter, and no sub-selections are requested.
    // offerIds is read from the variable of that name.
    hideEndedOffersFields = CollectionUtils.singletonList(new CompiledField("hideEndedOffers", GraphqlTypes.nonNull(HideEndedOffersResult.Companion.getType()), null, NoDirectives.EMPTY, ConditionalSelections.singleArgument("offerIds", new GraphqlVariableArgument("offerIds")), NoDirectives.EMPTY));
  }
}
