/*
 * Describes the deregisterDevice mutation's only field for Apollo: a required string result with
 * no sub-selections, called with the deregistrationToken variable.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.List;
import app.schema.StringType;

public final class DeregisterDeviceSelections {
  public static final List<CompiledSelection> deregisterDeviceFields;

  static {
    // The result is a scalar, so the last list, the sub-selections, is empty. The false marks the
    // argument as not a cache key.
    deregisterDeviceFields = CollectionsKt.listOf(new CompiledField("deregisterDevice", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.listOf(new CompiledArgument("deregistrationToken", new CompiledVariable("deregistrationToken"), false)), CollectionsKt.emptyList()));
  }
}
