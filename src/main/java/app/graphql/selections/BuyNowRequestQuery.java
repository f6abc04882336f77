package app.graphql.selections;

import java.util.List;

import app.graphql.fields.DeliveryOptionsFields;
import ui.layout.ConditionalSelections;
import app.schema.BinaryId;
import schema.BuyNowOffer;
import schema.BuyingIntentBuyNowRequest;
import schema.DeliveryOptionsData;
import app.schema.IntType;
import app.schema.Prices;
import app.schema.StringType;
import types.GraphqlTypeWrapper;

/**
 * Fetches a buy-now request and the delivery options data as two root fields of one selection
 * list.
 */
public final class BuyNowRequestQuery {
  public static final List<X3.w_2> buyNowRequestQuery;

  public static final List<X3.w_2> buyNowOfferFields;

  public static final List<X3.w_2> offerFields;

  public static final List<X3.w_2> priceCentsFields;

  public static final List<X3.w_2> deliveryOptionsDataFields;

  static {
    // Built first because offerFields nests it under prices. Each list must exist before the lists
    // that hold it.
    priceCentsFields = Bb.a_2.n(new X3.q_2("priceCents", X3.s_2.b(IntType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a));
    offerFields = da.o_2.x(new X3.q_2("offerId", X3.s_2.b(BinaryId.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("categoryId", X3.s_2.b(BinaryId.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("slug", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("prices", X3.s_2.b(Prices.type), null, da.w_2.a, da.w_2.a, priceCentsFields));
    buyNowOfferFields = da.o_2.x(new X3.q_2("buyerId", X3.s_2.b(BinaryId.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("markdownDisclaimer", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("offer", X3.s_2.b(BuyNowOffer.type), null, da.w_2.a, da.w_2.a, offerFields));
    X3.q_2 compiledField = new X3.q_2("__typename", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a);
    List<String> possibleTypes = Bb.a_2.n("DeliveryOptionsData");
    List<X3.w_2> selections = DeliveryOptionsFields.deliveryOptionsDataFields;
    deliveryOptionsDataFields = da.o_2.x(compiledField, ConditionalSelections.conditionalSelections(selections, "selections", "DeliveryOptionsData", possibleTypes, selections));
    // The buyingIntentId argument is derived from BuyingIntentBuyNowRequest.type rather than given
    // directly. This field's type is not wrapped in X3.s_2.b, unlike deliveryOptionsData.
    X3.q_2 buyNowRequestField = new X3.q_2("buyingIntentBuyNowRequest", BuyingIntentBuyNowRequest.type, null, da.w_2.a, ConditionalSelections.argument("buyingIntentId", GraphqlTypeWrapper.typeArgument(BuyingIntentBuyNowRequest.type, "type", "buyingIntentId")), buyNowOfferFields);
    // The root fields keep this order: the buy-now request first, then deliveryOptionsData.
    buyNowRequestQuery = da.o_2.x(buyNowRequestField, new X3.q_2("deliveryOptionsData", X3.s_2.b(DeliveryOptionsData.type), null, da.w_2.a, da.w_2.a, deliveryOptionsDataFields));
  }
}
