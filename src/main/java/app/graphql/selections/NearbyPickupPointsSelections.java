package app.graphql.selections;

import ui.layout.ConditionalSelections;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.schema.NearbyPickupPoint;
import app.schema.BinaryId;
import app.schema.IntType;
import app.schema.StringType;
import compiled.CompiledField;
import compiled.GraphqlTypes;
import compiled.GraphqlVariableArgument;
import compiled.InlineFragment;
import compiled.Selection;
import typing.GraphqlTypeWrapper;

public final class NearbyPickupPointsSelections {
  /**
   * Both fields are non-null, so every returned point has an option id and a distance.
   */
  public static final List<Selection> pickupPointFields = Arrays.asList(
      new CompiledField("deliveryOptionId", GraphqlTypes.nonNull(BinaryId.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("distance", GraphqlTypes.nonNull(IntType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList())
  );

  /**
   * __typename is selected next to the fragment so each element's concrete type can be checked
   * before the fragment's fields are read.
   */
  public static final List<Selection> nearbyPickupPointSelections = Arrays.asList(
      new CompiledField("__typename", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new InlineFragment("NearbyPickupPoint", Collections.singletonList("NearbyPickupPoint"), pickupPointFields)
  );

  /**
   * locationId comes from an operation variable of the same name.
   */
  public static final List<Selection> nearbyPickupPointsSelections = Collections.singletonList(new CompiledField("nearbyPickupPoints", GraphqlTypeWrapper.listOf(NearbyPickupPoint.type), null, Collections.emptyList(), ConditionalSelections.singleArgument("locationId", new GraphqlVariableArgument("locationId")), nearbyPickupPointSelections));
}
