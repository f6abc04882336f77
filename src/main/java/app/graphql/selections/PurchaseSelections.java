package app.graphql.selections;

import ui.layout.ConditionalSelections;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.graphql.fields.PaymentResolutionFields;
import app.schema.StringType;
import app.schema.Purchase2;
import compiled.CompiledField;
import compiled.GraphqlTypes;
import compiled.Selection;
import typing.GraphqlTypeWrapper;

public final class PurchaseSelections {
  /**
   * The shared payment-resolution fields apply under the "Purchase" type condition. __typename
   * comes first so the element type can be checked.
   */
  public static final List<Selection> purchaseSelections = Arrays.asList(
      new CompiledField("__typename", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      ConditionalSelections.onTypeSelections(PaymentResolutionFields.paymentResolutionFields, "selections", "Purchase", Collections.singletonList("Purchase"), PaymentResolutionFields.paymentResolutionFields)
  );

  /**
   * The field has no non-null wrapper, so a lookup by transactionId can yield null.
   */
  public static final List<Selection> purchaseByTransactionIdSelections = Collections.singletonList(new CompiledField("purchaseByTransactionId", Purchase2.type, null, Collections.emptyList(), ConditionalSelections.singleArgument("transactionId", GraphqlTypeWrapper.typedArgument(Purchase2.type, "type", "transactionId")), purchaseSelections));
}
