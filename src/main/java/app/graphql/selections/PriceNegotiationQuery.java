/*
 * Describes a query for the price negotiation of one buying intent, given by the buyingIntentId
 * variable. Two fields are selected under it: the offer id and the offer's current price as an
 * integer.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.List;

import app.schema.BinaryId;
import app.schema.BuyingIntentPriceNegotiation;
import app.schema.IntType;

public final class PriceNegotiationQuery {
  /**
   * Root selection with a single field. Because its result type is passed bare, the negotiation
   * itself may be null, while both of its fields may not.
   */
  public static final List<CompiledSelection> priceNegotiationQuery;

  public static final List<CompiledSelection> negotiationOfferFields;

  static {
    // Both fields are non-null leaves. This list is assigned first because the root field that
    // follows embeds it as its selections.
    negotiationOfferFields = CollectionsKt.listOf(new CompiledField("offerId", new CompiledNotNullType(BinaryId.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("currentPriceCents", new CompiledNotNullType(IntType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));
    // As with the buy-now request, the buyingIntentId argument comes from
    // BuyingIntentPriceNegotiation.type, and the field type has no notNull wrapper.
    priceNegotiationQuery = CollectionsKt.listOf(new CompiledField("buyingIntentPriceNegotiation", BuyingIntentPriceNegotiation.type, null, CollectionsKt.emptyList(), CollectionsKt.listOf(new CompiledArgument("buyingIntentId", new CompiledVariable("buyingIntentId"), false)), negotiationOfferFields));
  }
}
