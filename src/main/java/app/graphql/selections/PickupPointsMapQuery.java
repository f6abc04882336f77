package app.graphql.selections;

import java.util.List;

import app.graphql.fields.LocationFields2;
import ui.layout.ConditionalSelections;
import pl.ixdavia.android.lokalnie.data.networking.model.type.PickupPointBrandKey;
import app.schema.BinaryId;
import app.schema.Coordinates;
import app.schema.IntType;
import app.schema.PickupPointsMapElement;
import app.schema.StringType;

/**
 * Selections for the pickup points map. Each element is either a cluster or a single point.
 */
public final class PickupPointsMapQuery {
  public static final List<X3.w_2> pickupPointsMapQuery;

  public static final List<X3.w_2> mapClusterAndPointFields;

  public static final List<X3.w_2> coordinatesCountFields;

  public static final List<X3.w_2> coordinatesFields;

  public static final List<X3.w_2> deliveryOptionsFields;

  public static final List<X3.w_2> coordinatesTypeFields;

  static {
    List<X3.o_2> list;
    X3.q_2 compiledField = new X3.q_2("__typename", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a);
    List<X3.w_2> selections = LocationFields2.locationFields;
    coordinatesFields = da.o_2.x(compiledField, ConditionalSelections.conditionalSelections(selections, "selections", "Coordinates", Bb.a_2.n("Coordinates"), selections));
    // The same da.w_2.a value fills every remaining slot below.
    da.w_2 directive = da.w_2.a;
    coordinatesCountFields = da.o_2.x(new X3.q_2("coordinates", X3.s_2.b(Coordinates.descriptor), null, directive, directive, coordinatesFields), new X3.q_2("count", X3.s_2.b(IntType.descriptor), null, directive, directive, directive));
    // Same shape as coordinatesFields, but built with X3.r_2 directly instead of
    // ConditionalSelections. Points use this list; clusters use coordinatesFields.
    coordinatesTypeFields = da.o_2.x(new X3.q_2("__typename", X3.s_2.b(StringType.descriptor), null, directive, directive, directive), new X3.r_2("Coordinates", Bb.a_2.n("Coordinates"), selections));
    deliveryOptionsFields = da.o_2.x(new X3.q_2("coordinates", X3.s_2.b(Coordinates.descriptor), null, directive, directive, coordinatesTypeFields), new X3.q_2("id", X3.s_2.b(StringType.descriptor), null, directive, directive, directive), new X3.q_2("iconUrl", X3.s_2.b(StringType.descriptor), null, directive, directive, directive), new X3.q_2("brandKey", X3.s_2.b(PickupPointBrandKey.type), null, directive, directive, directive), new X3.q_2("deliveryOptionId", X3.s_2.b(BinaryId.descriptor), null, directive, directive, directive));
    // __typename tells which member arrived. PickupPointsMapCluster gets coordinates and count,
    // and PickupPointsMapPoint gets the delivery option fields. Both sub-lists must be built
    // before this line.
    mapClusterAndPointFields = da.o_2.x(new X3.q_2("__typename", X3.s_2.b(StringType.descriptor), null, directive, directive, directive), new X3.r_2("PickupPointsMapCluster", Bb.a_2.n("PickupPointsMapCluster"), coordinatesCountFields), new X3.r_2("PickupPointsMapPoint", Bb.a_2.n("PickupPointsMapPoint"), deliveryOptionsFields));
    // The query takes exactly two arguments, deliveryOptionIds and mapCoordinates, in this order.
    list = da.o_2.x(new X3.o_2("deliveryOptionIds", new X3.x_2("deliveryOptionIds")), new X3.o_2("mapCoordinates", new X3.x_2("mapCoordinates")));
    // The element type is wrapped three times, X3.s_2.b around X3.s_2.a around X3.s_2.b, the same
    // pattern as summaryItems.
    pickupPointsMapQuery = Bb.a_2.n(new X3.q_2("pickupPointsMap", X3.s_2.b(X3.s_2.a(X3.s_2.b(PickupPointsMapElement.type))), null, directive, list, mapClusterAndPointFields));
  }
}
