/*
 * Holds the selections for looking up a purchase by the transactionId variable. The purchase's
 * fields are read through a Purchase fragment whose selections come from PaymentResolutionFields.
 */
package app.graphql.selections;


import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.graphql.fields.PaymentResolutionFields;
import app.schema.StringType;
import app.schema.Purchase2;

public final class PurchaseSelections {
  /**
   * __typename is selected alongside the fragment so the response can be checked against the
   * single possible type, Purchase, before those fields apply.
   */
  public static final List<CompiledSelection> purchaseSelections = Arrays.asList(
      new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledFragment("Purchase", Collections.singletonList("Purchase"), CollectionsKt.emptyList(), PaymentResolutionFields.paymentResolutionFields)
  );

  /**
   * The root field uses Purchase2.descriptor unwrapped, so the lookup may return null.
   */
  public static final List<CompiledSelection> purchaseByTransactionIdSelections = Collections.singletonList(new CompiledField("purchaseByTransactionId", Purchase2.descriptor, null, Collections.emptyList(), CollectionsKt.listOf(new CompiledArgument("transactionId", new CompiledVariable("transactionId"), false)), purchaseSelections));
}
