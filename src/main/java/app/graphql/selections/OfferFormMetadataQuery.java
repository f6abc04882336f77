package app.graphql.selections;

import java.util.List;

import ui.layout.ConditionalSelections;
import app.schema.IntType;
import app.schema.OfferFormMetadata;
import app.schema.StringType;

/**
 * Texts and limits for the offer form category field and its alerts, fetched for one categoryId.
 */
public final class OfferFormMetadataQuery {
  public static final List<X3.w_2> offerFormMetadataFields;

  public static final List<X3.w_2> offerFormMetadataQuery;

  static {
    // Eleven fields, all wrapped in X3.s_2.b. Only categoryFieldSuggestedCategoriesMaxReturned is
    // an IntType; the rest are strings. Each name must match a schema field exactly, including the
    // android prefix.
    offerFormMetadataFields = da.o_2.x(new X3.q_2("categoryFieldSuggestedCategoriesTitle", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("androidCategoryFieldAllCategories", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("categoryFieldSuggestedCategoriesMaxReturned", X3.s_2.b(IntType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("unsupportedLokalnieCategoryAlertAbortActionTitle", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("unsupportedLokalnieCategoryAlertMessage", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("unsupportedLokalnieCategoryAlertRedirectActionTitle", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("unsupportedLokalnieCategoryAlertTitle", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("unsupportedLokalnieCategoryRedirectUrl", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("categoryChangeDataLossAlertMessage", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("categoryChangeDataLossAlertAbortActionTitle", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("categoryChangeDataLossAlertConfirmActionTitle", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a));
    // Assigned after the field list it selects.
    offerFormMetadataQuery = Bb.a_2.n(new X3.q_2("offerFormMetadata", X3.s_2.b(OfferFormMetadata.descriptor), null, da.w_2.a, ConditionalSelections.argument("categoryId", new X3.x_2("categoryId")), offerFormMetadataFields));
  }
}
