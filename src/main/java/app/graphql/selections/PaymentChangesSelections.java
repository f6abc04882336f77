/*
 * Describes a query that looks up the changes to one payment by the paymentId variable and reads
 * back that payment's id and status.
 */
package app.graphql.selections;


import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pl.ixdavia.android.lokalnie.data.networking.model.type.PaymentChangeStatus;

import app.schema.PaymentChange;
import app.schema.BinaryId;

public final class PaymentChangesSelections {
  public static final List<CompiledSelection> paymentStatusSelections = Arrays.asList(
      new CompiledField("paymentId", new CompiledNotNullType(BinaryId.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("status", new CompiledNotNullType(PaymentChangeStatus.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList())
  );

  /**
   * The root field's type is PaymentChange.type without a non-null wrapper, so the whole result
   * may be null. When a result is present, its paymentId and status are both non-null.
   */
  public static final List<CompiledSelection> paymentChangesSelections = Collections.singletonList(new CompiledField("paymentChanges", PaymentChange.type, null, Collections.emptyList(), CollectionsKt.listOf(new CompiledArgument("paymentId", new CompiledVariable("paymentId"), false)), paymentStatusSelections));
}
