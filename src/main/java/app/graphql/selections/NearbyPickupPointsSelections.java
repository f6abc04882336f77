/*
 * Builds the selections for a nearby pickup point lookup keyed by the locationId variable. The
 * root field returns a list, and each element's __typename is checked against a single fragment
 * whose fields give a delivery option id and an integer distance. Lists are declared in dependency
 * order so each one is initialized before it is used.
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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.schema.NearbyPickupPoint;
import app.schema.BinaryId;
import app.schema.IntType;
import app.schema.StringType;

public final class NearbyPickupPointsSelections {
  public static final List<CompiledSelection> pickupPointFields = Arrays.asList(
      new CompiledField("deliveryOptionId", new CompiledNotNullType(BinaryId.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("distance", new CompiledNotNullType(IntType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList())
  );

  /**
   * The fragment's possible types hold only NearbyPickupPoint, so an element of any other concrete
   * type would yield only __typename.
   */
  public static final List<CompiledSelection> nearbyPickupPointSelections = Arrays.asList(
      new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledFragment("NearbyPickupPoint", Collections.singletonList("NearbyPickupPoint"), CollectionsKt.emptyList(), pickupPointFields)
  );

  /**
   * Neither the list nor its items are wrapped as non-null, so either can be null in the response.
   */
  public static final List<CompiledSelection> nearbyPickupPointsSelections = Collections.singletonList(new CompiledField("nearbyPickupPoints", new CompiledListType(NearbyPickupPoint.type), null, Collections.emptyList(), CollectionsKt.listOf(new CompiledArgument("locationId", new CompiledVariable("locationId"), false)), nearbyPickupPointSelections));
}
