/*
 * Builds the selection for the isFeatureFlagEnabled query. The name argument comes from an
 * operation variable, the field must return a non-null FeatureFlag, and only that flag's non-null
 * Boolean value is read from it.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.List;
import app.schema.BooleanScalar;
import app.schema.FeatureFlag;

public final class IsFeatureFlagEnabledQuery {
  public static final List<CompiledSelection> featureFlagValueFields;

  public static final List<CompiledSelection> isFeatureFlagEnabledFields;

  static {
    // This is the leaf list: a scalar with no subfields. It is assigned first because the root
    // field below nests it.
    featureFlagValueFields = CollectionsKt.listOf(new CompiledField("value", new CompiledNotNullType(BooleanScalar.type), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));

    isFeatureFlagEnabledFields = CollectionsKt.listOf(new CompiledField("isFeatureFlagEnabled", new CompiledNotNullType(FeatureFlag.type), null, CollectionsKt.emptyList(), CollectionsKt.listOf(new CompiledArgument("name", new CompiledVariable("name"), false)), featureFlagValueFields));
  }
}
