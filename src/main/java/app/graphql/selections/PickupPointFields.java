/*
 * Describes a query that fetches one pickup point by the id variable, and the flat set of fields
 * read from it: identifiers, display texts, a brand key and address parts. Five fields are first
 * built into locals and then joined with the other five, written inline, into one list. That list
 * becomes the selections of the root pickupPoint field.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.List;

import pl.ixdavia.android.lokalnie.data.networking.model.type.PickupPointBrandKey;
import app.schema.PickupPoint;
import app.schema.StringType;

public final class PickupPointFields {
  /**
   * Ten leaf selections with no arguments. Only description and openingTimes may be null.
   */
  public static final List<CompiledSelection> pickupPointFields;

  public static final List<CompiledSelection> pickupPointQuery;

  static {
    // id and carrierPointId are two separate non-null strings. The root argument is also named id
    // but is a separate value, supplied by the id variable.
    CompiledField compiledField = new CompiledField("id", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    CompiledField compiledField2 = new CompiledField("carrierPointId", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    // Unlike the other scalar fields, description and openingTimes are passed without the notNull
    // wrapper.
    CompiledField compiledField3 = new CompiledField("description", StringType.descriptor, null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    CompiledField compiledField4 = new CompiledField("name", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    // openingTimes has no notNull wrapper, so a point without opening times is represented by
    // null.
    CompiledField compiledField5 = new CompiledField("openingTimes", StringType.descriptor, null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    // brandKey is the only field not typed as a plain string; it uses PickupPointBrandKey. The
    // last four fields hold the address split into address, city, code and street.
    pickupPointFields = CollectionsKt.listOf(compiledField, compiledField2, compiledField3, compiledField4, compiledField5, new CompiledField("brandKey", new CompiledNotNullType(PickupPointBrandKey.type), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("address", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("city", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("code", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("street", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));
    // pickupPoint is non-null and its argument comes from the id variable, so each different id
    // addresses a different field entry.
    pickupPointQuery = CollectionsKt.listOf(new CompiledField("pickupPoint", new CompiledNotNullType(PickupPoint.type), null, CollectionsKt.emptyList(), CollectionsKt.listOf(new CompiledArgument("id", new CompiledVariable("id"), false)), pickupPointFields));
  }
}
