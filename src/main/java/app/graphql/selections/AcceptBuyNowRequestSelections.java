/*
 * Describes, as compiled Apollo selections, the acceptBuyNowRequest mutation: one non-null root
 * field whose input argument is bound to the operation variable of the same name, with no
 * sub-fields selected.
 */
package app.graphql.selections;


import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.Collections;
import java.util.List;

import pl.ixdavia.android.lokalnie.data.networking.model.type.AcceptBuyNowRequestResult;


public final class AcceptBuyNowRequestSelections {
  /**
   * The final false in CompiledArgument means input is not flagged as a key argument of this
   * field.
   */
  public static final List<CompiledSelection> acceptBuyNowRequestSelections = Collections.singletonList(new CompiledField("acceptBuyNowRequest", new CompiledNotNullType(AcceptBuyNowRequestResult.type), null, Collections.emptyList(), CollectionsKt.listOf(new CompiledArgument("input", new CompiledVariable("input"), false)), Collections.emptyList()));
}
