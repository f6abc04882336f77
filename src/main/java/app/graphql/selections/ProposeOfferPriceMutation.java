/*
 * Describes a mutation that proposes a price for an offer. It passes two variables and selects no
 * subfields from the result.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.List;

import pl.ixdavia.android.lokalnie.data.networking.model.type.ProposeOfferPriceResult;

public final class ProposeOfferPriceMutation {
  public static final List<CompiledSelection> proposeOfferPriceQuery;

  static {
    // The priceCents argument takes its value from a variable named proposedPriceCents, so callers
    // must supply that variable name rather than priceCents.
    List<CompiledArgument> arguments = CollectionsKt.listOf(new CompiledArgument("offerId", new CompiledVariable("offerId"), false), new CompiledArgument("priceCents", new CompiledVariable("proposedPriceCents"), false));
    // The selections are empty, so the field's result is read as a single value of
    // ProposeOfferPriceResult.type and not as an object with subfields.
    proposeOfferPriceQuery = CollectionsKt.listOf(new CompiledField("proposeOfferPrice", new CompiledNotNullType(ProposeOfferPriceResult.type), null, CollectionsKt.emptyList(), arguments, CollectionsKt.emptyList()));
  }
}
