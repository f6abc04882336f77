package app.graphql.selections;

import java.util.List;
import app.schema.StringType;
import collections.NoDirectives;
import graphql.CompiledField;
import graphql.GraphqlTypes;
import graphql.GraphqlVariableArgument;
import graphql.Selection;
import ui.layout.ConditionalSelections;
import util.CollectionUtils;

public final class RetryPaymentMutation {
  public static final List<Selection> retryPaymentFields;

  static {
    // Only a non-null string is returned, so there are no sub-selections. paymentId comes from the
    // variable of that name.
    retryPaymentFields = CollectionUtils.singletonList(new CompiledField("retryPayment", GraphqlTypes.nonNull(StringType.type), null, NoDirectives.EMPTY, ConditionalSelections.singleArgument("paymentId", new GraphqlVariableArgument("paymentId")), NoDirectives.EMPTY));
  }
}
