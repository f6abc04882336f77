/*
 * Holds one selection: the rejectBuyNowRequest field, which passes its input variable through
 * unchanged and asks for no sub-fields of its non-null result.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.List;

import pl.ixdavia.android.lokalnie.data.networking.model.type.RejectBuyNowRequestResult;

public final class RejectBuyNowRequestSelections {
  /**
   * Built once in the static block and shared by every reader of the constant. The argument and
   * the variable are both named input, so the operation must declare $input.
   */
  public static final List<CompiledSelection> rejectBuyNowRequestQuery;

  static {
    // Takes a single input argument. As with proposeOfferPrice, the last slot is CollectionsKt.emptyList() rather
    // than a field list.
    rejectBuyNowRequestQuery = CollectionsKt.listOf(new CompiledField("rejectBuyNowRequest", new CompiledNotNullType(RejectBuyNowRequestResult.type), null, CollectionsKt.emptyList(), CollectionsKt.listOf(new CompiledArgument("input", new CompiledVariable("input"), false)), CollectionsKt.emptyList()));
  }
}
