/*
 * Declares the one-field selection for the establishCartDeliveryAgreement mutation. The mutation
 * takes its input argument from the operation variable input and expects a non-null
 * EstablishCartDeliveryAgreementResult.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.List;
import pl.ixdavia.android.lokalnie.data.networking.model.type.EstablishCartDeliveryAgreementResult;

public final class EstablishCartDeliveryAgreementMutation {
  public static final List<CompiledSelection> establishCartDeliveryAgreementFields;

  static {
    // The trailing empty list means no subfields are selected under the result. The false flag
    // marks input as not a key argument.
    establishCartDeliveryAgreementFields = CollectionsKt.listOf(new CompiledField("establishCartDeliveryAgreement", new CompiledNotNullType(EstablishCartDeliveryAgreementResult.type), null, CollectionsKt.emptyList(), CollectionsKt.listOf(new CompiledArgument("input", new CompiledVariable("input"), false)), CollectionsKt.emptyList()));
  }
}
