/*
 * Builds the selection tree for the pickupPointsMap query in a static block, innermost lists
 * first. The root returns a required list of required elements. Each element is either a cluster
 * (coordinates and count) or a point (coordinates, ids, icon and brand), told apart by __typename.
 * Both shapes select their coordinates through a Coordinates fragment over
 * LocationFields2.locationFields.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.List;

import app.graphql.fields.LocationFields2;
import pl.ixdavia.android.lokalnie.data.networking.model.type.PickupPointBrandKey;
import app.schema.BinaryId;
import app.schema.Coordinates;
import app.schema.IntType;
import app.schema.PickupPointsMapElement;
import app.schema.StringType;

public final class PickupPointsMapQuerySelections {
  public static final List<CompiledSelection> pickupPointsMapQuery;

  public static final List<CompiledSelection> mapClusterAndPointFields;

  public static final List<CompiledSelection> coordinatesCountFields;

  public static final List<CompiledSelection> coordinatesFields;

  public static final List<CompiledSelection> deliveryOptionsFields;

  public static final List<CompiledSelection> coordinatesTypeFields;

  static {
    // Filled near the end with the query's two arguments.
    List<CompiledArgument> list;
    CompiledField compiledField = new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    // Shared by both Coordinates fragments, so cluster and point coordinates select the same
    // fields.
    List<CompiledSelection> selections = LocationFields2.locationFields;
    // Cluster coordinates: __typename, which lets the Coordinates fragment be matched, then that
    // fragment.
    coordinatesFields = CollectionsKt.listOf(compiledField, new CompiledFragment("Coordinates", CollectionsKt.listOf("Coordinates"), CollectionsKt.emptyList(), selections));
    // The same CollectionsKt.emptyList() value fills every remaining slot below.
    List directive = CollectionsKt.emptyList();
    // Cluster branch: required coordinates, expanded through coordinatesFields, and a required
    // count.
    coordinatesCountFields = CollectionsKt.listOf(new CompiledField("coordinates", new CompiledNotNullType(Coordinates.descriptor), null, directive, directive, coordinatesFields), new CompiledField("count", new CompiledNotNullType(IntType.descriptor), null, directive, directive, directive));
    // Same shape as coordinatesFields, but built with CompiledFragment directly instead of
    // ConditionalSelections. Points use this list; clusters use coordinatesFields.
    coordinatesTypeFields = CollectionsKt.listOf(new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, directive, directive, directive), new CompiledFragment("Coordinates", CollectionsKt.listOf("Coordinates"), CollectionsKt.emptyList(), selections));
    // Point branch: required coordinates, expanded through coordinatesTypeFields, then id,
    // iconUrl, brandKey and deliveryOptionId, all required.
    deliveryOptionsFields = CollectionsKt.listOf(new CompiledField("coordinates", new CompiledNotNullType(Coordinates.descriptor), null, directive, directive, coordinatesTypeFields), new CompiledField("id", new CompiledNotNullType(StringType.descriptor), null, directive, directive, directive), new CompiledField("iconUrl", new CompiledNotNullType(StringType.descriptor), null, directive, directive, directive), new CompiledField("brandKey", new CompiledNotNullType(PickupPointBrandKey.type), null, directive, directive, directive), new CompiledField("deliveryOptionId", new CompiledNotNullType(BinaryId.descriptor), null, directive, directive, directive));
    // Branch choice by __typename: an element with PickupPointsMapPoint takes
    // deliveryOptionsFields, one with PickupPointsMapCluster takes coordinatesCountFields, and any
    // other typename gets only __typename.
    mapClusterAndPointFields = CollectionsKt.listOf(new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, directive, directive, directive), new CompiledFragment("PickupPointsMapCluster", CollectionsKt.listOf("PickupPointsMapCluster"), CollectionsKt.emptyList(), coordinatesCountFields), new CompiledFragment("PickupPointsMapPoint", CollectionsKt.listOf("PickupPointsMapPoint"), CollectionsKt.emptyList(), deliveryOptionsFields));
    // Both arguments are non-key and read variables of the same names, deliveryOptionIds and
    // mapCoordinates.
    list = CollectionsKt.listOf(new CompiledArgument("deliveryOptionIds", new CompiledVariable("deliveryOptionIds"), false), new CompiledArgument("mapCoordinates", new CompiledVariable("mapCoordinates"), false));
    // The element type is wrapped three times, notNull around list around notNull, the same
    // pattern as summaryItems.
    pickupPointsMapQuery = CollectionsKt.listOf(new CompiledField("pickupPointsMap", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(PickupPointsMapElement.type))), null, directive, list, mapClusterAndPointFields));
  }
}
