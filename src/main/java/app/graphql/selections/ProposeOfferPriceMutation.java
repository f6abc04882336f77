package app.graphql.selections;

import java.util.List;

import pl.ixdavia.android.lokalnie.data.networking.model.type.ProposeOfferPriceResult;

public final class ProposeOfferPriceMutation {
  public static final List<X3.w_2> proposeOfferPriceQuery;

  static {
    // The argument priceCents is paired with the name proposedPriceCents, not priceCents.
    List<X3.o_2> arguments = da.o_2.x(new X3.o_2("offerId", new X3.x_2("offerId")), new X3.o_2("priceCents", new X3.x_2("proposedPriceCents")));
    proposeOfferPriceQuery = Bb.a_2.n(new X3.q_2("proposeOfferPrice", X3.s_2.b(ProposeOfferPriceResult.type), null, da.w_2.a, arguments, da.w_2.a));
  }
}
