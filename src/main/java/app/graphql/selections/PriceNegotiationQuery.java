package app.graphql.selections;

import java.util.List;

import ui.layout.ConditionalSelections;
import app.schema.BinaryId;
import schema.BuyingIntentPriceNegotiation;
import app.schema.IntType;
import types.GraphqlTypeWrapper;

public final class PriceNegotiationQuery {
  public static final List<X3.w_2> priceNegotiationQuery;

  public static final List<X3.w_2> negotiationOfferFields;

  static {
    negotiationOfferFields = da.o_2.x(new X3.q_2("offerId", X3.s_2.b(BinaryId.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("currentPriceCents", X3.s_2.b(IntType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a));
    // As with the buy-now request, the buyingIntentId argument comes from
    // BuyingIntentPriceNegotiation.type, and the field type has no X3.s_2.b wrapper.
    priceNegotiationQuery = Bb.a_2.n(new X3.q_2("buyingIntentPriceNegotiation", BuyingIntentPriceNegotiation.type, null, da.w_2.a, ConditionalSelections.argument("buyingIntentId", GraphqlTypeWrapper.typeArgument(BuyingIntentPriceNegotiation.type, "type", "buyingIntentId")), negotiationOfferFields));
  }
}
