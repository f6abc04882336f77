/*
 * Describes a query for the texts and limits an offer form uses for one category. It has a single
 * root field, offerFormMetadata, taking the categoryId variable, with a flat list of scalar fields
 * under it. The field list is built first and then passed as the root field's selections. Nothing
 * nests deeper than one level, so every selected field is a leaf.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.List;

import app.schema.IntType;
import app.schema.OfferFormMetadata;
import app.schema.StringType;

public final class OfferFormMetadataQuery {
  /**
   * Flat leaf selections of offerFormMetadata. None of these fields has arguments or
   * subselections, so each entry ends the tree.
   */
  public static final List<CompiledSelection> offerFormMetadataFields;

  /**
   * Root selection list holding the single offerFormMetadata field.
   */
  public static final List<CompiledSelection> offerFormMetadataQuery;

  static {
    // Eleven fields, all wrapped in notNull. Only categoryFieldSuggestedCategoriesMaxReturned is
    // an IntType; the rest are strings. Each name must match a schema field exactly, including the
    // android prefix.
    offerFormMetadataFields = CollectionsKt.listOf(new CompiledField("categoryFieldSuggestedCategoriesTitle", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("androidCategoryFieldAllCategories", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("categoryFieldSuggestedCategoriesMaxReturned", new CompiledNotNullType(IntType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("unsupportedLokalnieCategoryAlertAbortActionTitle", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("unsupportedLokalnieCategoryAlertMessage", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("unsupportedLokalnieCategoryAlertRedirectActionTitle", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("unsupportedLokalnieCategoryAlertTitle", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("unsupportedLokalnieCategoryRedirectUrl", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("categoryChangeDataLossAlertMessage", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("categoryChangeDataLossAlertAbortActionTitle", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("categoryChangeDataLossAlertConfirmActionTitle", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));
    // categoryId is the only argument and its value is a variable. Two runs with different
    // category ids therefore address different offerFormMetadata entries in a normalized cache,
    // even though they select the same fields. The root type is wrapped in notNull, like every
    // field beneath it.
    offerFormMetadataQuery = CollectionsKt.listOf(new CompiledField("offerFormMetadata", new CompiledNotNullType(OfferFormMetadata.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.listOf(new CompiledArgument("categoryId", new CompiledVariable("categoryId"), false)), offerFormMetadataFields));
  }
}
