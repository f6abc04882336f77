/*
 * Selections for the smartSetLanralix mutation. It takes the enabled variable and returns a
 * required result that is either a success or an error. The lists are assigned leaf first, since
 * each later one contains the earlier ones.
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
import app.schema.BooleanScalar;
import app.schema.SmartSetLanralixResult;
import app.schema.StringType;

public final class SmartSetCofinanceSelections {
  public static final List<CompiledSelection> smartSetLanralixEnabledFields;

  public static final List<CompiledSelection> smartSetLanralixErrorFields;

  public static final List<CompiledSelection> smartSetLanralixResultTypes;

  public static final List<CompiledSelection> smartSetLanralixFields;

  static {
    // The success branch's only field, a required boolean.
    smartSetLanralixEnabledFields = CollectionsKt.listOf(new CompiledField("enabled", new CompiledNotNullType(BooleanScalar.type), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));

    smartSetLanralixErrorFields = CollectionsKt.listOf(new CompiledField("error", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));

    // __typename decides the branch: SmartSetLanralixSuccess reads the required enabled flag, and
    // SmartSetLanralixError reads the required error string. A response with __typename
    // SmartSetLanralixError therefore carries error but no enabled.
    smartSetLanralixResultTypes = CollectionsKt.listOf(new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("SmartSetLanralixSuccess", CollectionsKt.listOf("SmartSetLanralixSuccess"), CollectionsKt.emptyList(), smartSetLanralixEnabledFields), new CompiledFragment("SmartSetLanralixError", CollectionsKt.listOf("SmartSetLanralixError"), CollectionsKt.emptyList(), smartSetLanralixErrorFields));

    // The argument and its variable share the name enabled, and it is not a cache key.
    smartSetLanralixFields = CollectionsKt.listOf(new CompiledField("smartSetLanralix", new CompiledNotNullType(SmartSetLanralixResult.type), null, CollectionsKt.emptyList(), CollectionsKt.listOf(new CompiledArgument("enabled", new CompiledVariable("enabled"), false)), smartSetLanralixResultTypes));
  }
}
