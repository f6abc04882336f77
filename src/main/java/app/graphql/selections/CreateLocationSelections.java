/*
 * Holds the selections for the createLocation mutation. The root list createLocationFields nests
 * locationFields, so locationFields is assigned first in the static block.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.List;
import app.schema.BinaryId;
import app.schema.CreateLocationResult;
import app.schema.StringType;

public final class CreateLocationSelections {
  public static final List<CompiledSelection> locationFields;

  public static final List<CompiledSelection> createLocationFields;

  static {
    // id and locationDescription are required. sourceDescription has no CompiledNotNullType
    // wrapper, so a null value for it is allowed.
    locationFields = CollectionsKt.listOf(new CompiledField("id", new CompiledNotNullType(BinaryId.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("locationDescription", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("sourceDescription", StringType.descriptor, null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));

    // One non-key argument, locationData, bound to the variable of the same name. The result
    // object is required.
    createLocationFields = CollectionsKt.listOf(new CompiledField("createLocation", new CompiledNotNullType(CreateLocationResult.type), null, CollectionsKt.emptyList(), CollectionsKt.listOf(new CompiledArgument("locationData", new CompiledVariable("locationData"), false)), locationFields));
  }
}
