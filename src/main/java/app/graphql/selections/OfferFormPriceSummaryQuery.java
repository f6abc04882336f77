/*
 * Describes a query for the price summary of an offer form whose data is passed as a variable. The
 * result is a header of three scalars and a list of line items, each either a priced item or a
 * text-only item. The tree is built bottom-up: first the two fragment bodies, then the polymorphic
 * item list that switches on __typename, then the summary fields that hold that list, and last the
 * root field with its single argument.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.List;

import app.schema.IntType;
import app.schema.OfferFormPriceSummary;
import app.schema.StringType;
import app.schema.SummaryItem;

public final class OfferFormPriceSummaryQuery {
  /**
   * Fields of the summary object: three nullable header scalars followed by summaryItems, the only
   * field with subselections.
   */
  public static final List<CompiledSelection> priceSummaryFields;

  /**
   * Item selection with one branch per concrete item type. An item whose __typename matches
   * neither branch yields only __typename.
   */
  public static final List<CompiledSelection> summaryItemsFields;

  /**
   * Body of the SummaryTextItem branch: a non-null description and the text field.
   */
  public static final List<CompiledSelection> summaryTextFields;

  /**
   * Body of the SummaryPriceItem branch: description and priceCents, both non-null.
   */
  public static final List<CompiledSelection> summaryFields;

  /**
   * Root selection list. The value of its single field depends on the offerForm variable.
   */
  public static final List<CompiledSelection> offerFormPriceSummaryQuery;

  static {
    // Both branches select description, so an item of either type carries it. The branches differ
    // only in their second field.
    summaryFields = CollectionsKt.listOf(new CompiledField("description", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("priceCents", new CompiledNotNullType(IntType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));
    // text uses the bare string descriptor, so a null text is accepted in a text item, while
    // priceCents in the other branch is not allowed to be null.
    summaryTextFields = CollectionsKt.listOf(new CompiledField("description", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("text", StringType.descriptor, null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));
    // __typename picks the branch. SummaryPriceItem carries priceCents, and SummaryTextItem
    // carries a text field that has no notNull wrapper.
    summaryItemsFields = CollectionsKt.listOf(new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("SummaryPriceItem", CollectionsKt.listOf("SummaryPriceItem"), CollectionsKt.emptyList(), summaryFields), new CompiledFragment("SummaryTextItem", CollectionsKt.listOf("SummaryTextItem"), CollectionsKt.emptyList(), summaryTextFields));
    // The three top-level summary fields have no notNull wrapper. Only summaryItems has it, three
    // layers deep.
    priceSummaryFields = CollectionsKt.listOf(new CompiledField("androidSummaryDescription", StringType.descriptor, null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("summaryPriceCents", IntType.descriptor, null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("summaryTitle", StringType.descriptor, null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("summaryItems", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(SummaryItem.descriptor))), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), summaryItemsFields));
    // The argument is named offerData, but its CompiledVariable value uses the name offerForm.
    offerFormPriceSummaryQuery = CollectionsKt.listOf(new CompiledField("offerFormPriceSummary", new CompiledNotNullType(OfferFormPriceSummary.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.listOf(new CompiledArgument("offerData", new CompiledVariable("offerForm"), false)), priceSummaryFields));
  }
}
