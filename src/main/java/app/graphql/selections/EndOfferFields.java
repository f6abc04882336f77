/*
 * Builds, in a static initializer, the compiled selections of the end offer mutation. The endOffer
 * field takes offerId and returns a result whose __typename chooses between a success fragment
 * carrying successMessage and an unavailable fragment carrying errorMessage. The lists are
 * assigned in dependency order, each inner list before the list that nests it.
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
import app.schema.EndOfferResult;
import app.schema.StringType;

public final class EndOfferFields {
  /**
   * Selections of the EndOfferSuccess branch: a single required successMessage string.
   */
  public static final List<CompiledSelection> successMessageFields;

  /**
   * Selections of the EndOfferUnavailable branch: a single required errorMessage string.
   */
  public static final List<CompiledSelection> errorMessageFields;

  public static final List<CompiledSelection> endOfferResultTypes;

  public static final List<CompiledSelection> endOfferFields;

  static {
    // The constructor arguments after the type are the alias, the conditions, the arguments and
    // the sub-selections. Null and three empty lists mean no alias, no condition, no arguments and
    // a leaf field with nothing selected beneath it.
    successMessageFields = CollectionsKt.listOf(new CompiledField("successMessage", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));

    errorMessageFields = CollectionsKt.listOf(new CompiledField("errorMessage", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));

    // __typename shows which field is present: successMessage on EndOfferSuccess, errorMessage on
    // EndOfferUnavailable. Both message lists must be assigned before this line.
    endOfferResultTypes = CollectionsKt.listOf(new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("EndOfferSuccess", CollectionsKt.listOf("EndOfferSuccess"), CollectionsKt.emptyList(), successMessageFields), new CompiledFragment("EndOfferUnavailable", CollectionsKt.listOf("EndOfferUnavailable"), CollectionsKt.emptyList(), errorMessageFields));

    // offerId is the only argument, and the non-null result uses endOfferResultTypes.
    endOfferFields = CollectionsKt.listOf(new CompiledField("endOffer", new CompiledNotNullType(EndOfferResult.type), null, CollectionsKt.emptyList(), CollectionsKt.listOf(new CompiledArgument("offerId", new CompiledVariable("offerId"), false)), endOfferResultTypes));
  }
}
