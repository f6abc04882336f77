package app.graphql.selections;

import java.util.List;
import pl.ixdavia.android.lokalnie.data.networking.model.type.EstablishCartDeliveryAgreementResult;
import collections.NoDirectives;
import graphql.CompiledField;
import graphql.GraphqlTypes;
import graphql.GraphqlVariableArgument;
import graphql.Selection;
import ui.layout.ConditionalSelections;
import util.CollectionUtils;

public final class EstablishCartDeliveryAgreementMutation {
  public static final List<Selection> establishCartDeliveryAgreementFields;

  static {
    // A single input variable is passed and no sub-selections are requested. The result type is
    // obtained through its companion getter.
    establishCartDeliveryAgreementFields = CollectionUtils.singletonList(new CompiledField("establishCartDeliveryAgreement", GraphqlTypes.nonNull(EstablishCartDeliveryAgreementResult.Companion.getType()), null, NoDirectives.EMPTY, ConditionalSelections.singleArgument("input", new GraphqlVariableArgument("input")), NoDirectives.EMPTY));
  }
}
