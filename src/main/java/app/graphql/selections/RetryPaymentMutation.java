/*
 * Declares the selection for the retryPayment mutation. It takes paymentId from an operation
 * variable and returns a non-null String directly.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.List;
import app.schema.StringType;

public final class RetryPaymentMutation {
  public static final List<CompiledSelection> retryPaymentFields;

  static {
    // The result is a scalar, so the selection list under it is empty.
    retryPaymentFields = CollectionsKt.listOf(new CompiledField("retryPayment", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.listOf(new CompiledArgument("paymentId", new CompiledVariable("paymentId"), false)), CollectionsKt.emptyList()));
  }
}
