/*
 * Builds, once when the class loads, the selection tree for one operation with two root fields: a
 * buy-now request looked up by buying intent, and the delivery options data. Leaf lists are built
 * first and passed as the selections of their parent fields. Data runs from
 * buyingIntentBuyNowRequest to offer, then prices, then priceCents, and from deliveryOptionsData
 * to a fragment whose fields come from DeliveryOptionsFields. The intermediate lists are public
 * fields, so each level of the tree can also be read on its own.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.List;

import app.graphql.fields.DeliveryOptionsFields;
import app.schema.BinaryId;
import app.schema.BuyNowOffer;
import app.schema.BuyingIntentBuyNowRequest;
import app.schema.DeliveryOptionsData;
import app.schema.IntType;
import app.schema.Prices;
import app.schema.StringType;

public final class BuyNowRequestQuery {
  public static final List<CompiledSelection> buyNowRequestQuery;

  public static final List<CompiledSelection> buyNowOfferFields;

  public static final List<CompiledSelection> offerFields;

  public static final List<CompiledSelection> priceCentsFields;

  public static final List<CompiledSelection> deliveryOptionsDataFields;

  static {
    // Order matters here. Each list must be assigned before a later statement passes it as
    // selections, which is why this innermost leaf is built first.
    priceCentsFields = CollectionsKt.listOf(new CompiledField("priceCents", new CompiledNotNullType(IntType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));
    // Four offer fields. Only prices has subselections, the priceCents list; offerId, categoryId
    // and slug are non-null leaves with no arguments.
    offerFields = CollectionsKt.listOf(new CompiledField("offerId", new CompiledNotNullType(BinaryId.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("categoryId", new CompiledNotNullType(BinaryId.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("slug", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("prices", new CompiledNotNullType(Prices.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), priceCentsFields));
    // buyerId and markdownDisclaimer are non-null scalar leaves. offer nests offerFields, which
    // gives the three-level path offer, then prices, then priceCents.
    buyNowOfferFields = CollectionsKt.listOf(new CompiledField("buyerId", new CompiledNotNullType(BinaryId.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("markdownDisclaimer", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("offer", new CompiledNotNullType(BuyNowOffer.type), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), offerFields));
    // __typename is selected next to the fragment so that the concrete type of each response
    // object is known when the fragment's type condition is checked.
    CompiledField compiledField = new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    // DeliveryOptionsData is the only possible type, so the fragment applies only to objects of
    // that type.
    List<String> possibleTypes = CollectionsKt.listOf("DeliveryOptionsData");
    // Reading this static field starts the initialization of DeliveryOptionsFields if it has not
    // run yet, so its list is filled before it is captured here.
    List<CompiledSelection> selections = DeliveryOptionsFields.deliveryOptionsDataFields;
    deliveryOptionsDataFields = CollectionsKt.listOf(compiledField, new CompiledFragment("DeliveryOptionsData", possibleTypes, CollectionsKt.emptyList(), selections));
    // The buyingIntentId argument is derived from BuyingIntentBuyNowRequest.type rather than given
    // directly. This field's type is not wrapped in notNull, unlike deliveryOptionsData.
    CompiledField buyNowRequestField = new CompiledField("buyingIntentBuyNowRequest", BuyingIntentBuyNowRequest.type, null, CollectionsKt.emptyList(), CollectionsKt.listOf(new CompiledArgument("buyingIntentId", new CompiledVariable("buyingIntentId"), false)), buyNowOfferFields);
    // The second root field, deliveryOptionsData, is non-null and takes no arguments. This makes
    // buyingIntentId the only variable the operation needs.
    buyNowRequestQuery = CollectionsKt.listOf(buyNowRequestField, new CompiledField("deliveryOptionsData", new CompiledNotNullType(DeliveryOptionsData.type), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), deliveryOptionsDataFields));
  }
}
