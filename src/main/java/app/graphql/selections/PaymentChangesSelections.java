package app.graphql.selections;

import ui.layout.ConditionalSelections;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pl.ixdavia.android.lokalnie.data.networking.model.type.PaymentChangeStatus;

import app.schema.PaymentChange;
import app.schema.BinaryId;
import compiled.CompiledField;
import compiled.GraphqlTypes;
import compiled.Selection;
import typing.GraphqlTypeWrapper;

public final class PaymentChangesSelections {
  /**
   * Both fields are non-null whenever a change object is returned.
   */
  public static final List<Selection> paymentStatusSelections = Arrays.asList(
      new CompiledField("paymentId", GraphqlTypes.nonNull(BinaryId.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("status", GraphqlTypes.nonNull(PaymentChangeStatus.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList())
  );

  /**
   * paymentChanges has no non-null wrapper, so the result may be null. Callers must handle that
   * before reading paymentId or status.
   */
  public static final List<Selection> paymentChangesSelections = Collections.singletonList(new CompiledField("paymentChanges", PaymentChange.type, null, Collections.emptyList(), ConditionalSelections.singleArgument("paymentId", GraphqlTypeWrapper.typedArgument(PaymentChange.type, "type", "paymentId")), paymentStatusSelections));
}
