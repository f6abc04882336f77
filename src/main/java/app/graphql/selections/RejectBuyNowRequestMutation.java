package app.graphql.selections;

import java.util.List;

import ui.layout.ConditionalSelections;
import pl.ixdavia.android.lokalnie.data.networking.model.type.RejectBuyNowRequestResult;

public final class RejectBuyNowRequestMutation {
  public static final List<X3.w_2> rejectBuyNowRequestQuery;

  static {
    // Takes a single input argument. As with proposeOfferPrice, the last slot is da.w_2.a rather
    // than a field list.
    rejectBuyNowRequestQuery = Bb.a_2.n(new X3.q_2("rejectBuyNowRequest", X3.s_2.b(RejectBuyNowRequestResult.type), null, da.w_2.a, ConditionalSelections.argument("input", new X3.x_2("input")), da.w_2.a));
  }
}
