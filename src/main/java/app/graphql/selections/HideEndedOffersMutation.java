/*
 * Declares the selection for the hideEndedOffers mutation. It passes the offerIds variable as its
 * only argument and expects a non-null HideEndedOffersResult.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.List;
import pl.ixdavia.android.lokalnie.data.networking.model.type.HideEndedOffersResult;

public final class HideEndedOffersMutation {
  public static final List<CompiledSelection> hideEndedOffersFields;

  static {
    // The result has an empty selection list, so no subfields are requested beneath it.
    hideEndedOffersFields = CollectionsKt.listOf(new CompiledField("hideEndedOffers", new CompiledNotNullType(HideEndedOffersResult.type), null, CollectionsKt.emptyList(), CollectionsKt.listOf(new CompiledArgument("offerIds", new CompiledVariable("offerIds"), false)), CollectionsKt.emptyList()));
  }
}
