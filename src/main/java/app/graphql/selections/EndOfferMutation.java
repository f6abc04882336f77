package app.graphql.selections;

import java.util.List;
import app.schema.EndOfferResult;
import app.schema.StringType;
import collections.ListFactory;
import collections.NoDirectives;
import graphql.CompiledField;
import graphql.GraphqlTypes;
import graphql.GraphqlVariableArgument;
import graphql.InlineFragment;
import graphql.Selection;
import ui.layout.ConditionalSelections;
import util.CollectionUtils;

public final class EndOfferMutation {
  public static final List<Selection> successMessageFields;

  public static final List<Selection> errorMessageFields;

  public static final List<Selection> endOfferResultTypes;

  public static final List<Selection> endOfferFields;

  static {
    successMessageFields = CollectionUtils.singletonList(new CompiledField("successMessage", GraphqlTypes.nonNull(StringType.type), null, NoDirectives.EMPTY, NoDirectives.EMPTY, NoDirectives.EMPTY));

    errorMessageFields = CollectionUtils.singletonList(new CompiledField("errorMessage", GraphqlTypes.nonNull(StringType.type), null, NoDirectives.EMPTY, NoDirectives.EMPTY, NoDirectives.EMPTY));

    // __typename shows which field is present: successMessage on EndOfferSuccess, errorMessage on
    // EndOfferUnavailable. Both message lists must be assigned before this line.
    endOfferResultTypes = ListFactory.listOf(new CompiledField("__typename", GraphqlTypes.nonNull(StringType.type), null, NoDirectives.EMPTY, NoDirectives.EMPTY, NoDirectives.EMPTY), new InlineFragment("EndOfferSuccess", CollectionUtils.singletonList("EndOfferSuccess"), successMessageFields), new InlineFragment("EndOfferUnavailable", CollectionUtils.singletonList("EndOfferUnavailable"), errorMessageFields));

    // offerId is the only argument, and the non-null result uses endOfferResultTypes.
    endOfferFields = CollectionUtils.singletonList(new CompiledField("endOffer", GraphqlTypes.nonNull(EndOfferResult.type), null, NoDirectives.EMPTY, ConditionalSelections.singleArgument("offerId", new GraphqlVariableArgument("offerId")), endOfferResultTypes));
  }
}
