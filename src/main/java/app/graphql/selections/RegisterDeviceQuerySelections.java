/*
 * Describes the registerDevice mutation's selections: the root field passes two variables straight
 * through and nests a single-field list read from its non-null result.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.List;

import app.schema.RegisterDeviceResult;
import app.schema.StringType;

public final class RegisterDeviceQuerySelections {
  /**
   * Each argument's trailing false marks it as not being a key argument.
   */
  public static final List<CompiledSelection> registerDeviceQuery;

  public static final List<CompiledSelection> deregistrationTokenFields;

  static {
    // A leaf selection, so its argument and sub-selection slots are empty. It is assigned first
    // because registerDeviceQuery nests it.
    deregistrationTokenFields = CollectionsKt.listOf(new CompiledField("deregistrationToken", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));
    // Sends fcmToken and variant, and reads back only deregistrationToken.
    registerDeviceQuery = CollectionsKt.listOf(new CompiledField("registerDevice", new CompiledNotNullType(RegisterDeviceResult.type), null, CollectionsKt.emptyList(), CollectionsKt.listOf(new CompiledArgument("fcmToken", new CompiledVariable("fcmToken"), false), new CompiledArgument("variant", new CompiledVariable("variant"), false)), deregistrationTokenFields));
  }
}
