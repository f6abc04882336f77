package app.graphql.selections;

import java.util.List;

import ui.layout.ConditionalSelections;
import pl.ixdavia.android.lokalnie.data.networking.model.type.PickupPointBrandKey;
import app.schema.PickupPoint;
import app.schema.StringType;

/**
 * Field selections for one pickup point, and the query that fetches that point by its id argument.
 */
public final class PickupPointFields {
  public static final List<X3.w_2> pickupPointFields;

  public static final List<X3.w_2> pickupPointQuery;

  static {
    X3.q_2 compiledField = new X3.q_2("id", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a);
    X3.q_2 compiledField2 = new X3.q_2("carrierPointId", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a);
    // Unlike the other scalar fields, description and openingTimes are passed without the X3.s_2.b
    // wrapper.
    X3.q_2 compiledField3 = new X3.q_2("description", StringType.descriptor, null, da.w_2.a, da.w_2.a, da.w_2.a);
    X3.q_2 compiledField4 = new X3.q_2("name", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a);
    X3.q_2 compiledField5 = new X3.q_2("openingTimes", StringType.descriptor, null, da.w_2.a, da.w_2.a, da.w_2.a);
    pickupPointFields = da.o_2.x(compiledField, compiledField2, compiledField3, compiledField4, compiledField5, new X3.q_2("brandKey", X3.s_2.b(PickupPointBrandKey.type), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("address", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("city", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("code", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("street", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a));
    // Built from pickupPointFields, so it must stay after that assignment. The only argument is
    // named id.
    pickupPointQuery = Bb.a_2.n(new X3.q_2("pickupPoint", X3.s_2.b(PickupPoint.type), null, da.w_2.a, ConditionalSelections.argument("id", new X3.x_2("id")), pickupPointFields));
  }
}
