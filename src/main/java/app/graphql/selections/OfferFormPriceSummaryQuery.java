package app.graphql.selections;

import java.util.List;

import ui.layout.ConditionalSelections;
import app.schema.IntType;
import app.schema.OfferFormPriceSummary;
import app.schema.StringType;
import app.schema.SummaryItem;

public final class OfferFormPriceSummaryQuery {
  public static final List<X3.w_2> priceSummaryFields;

  public static final List<X3.w_2> summaryItemsFields;

  public static final List<X3.w_2> summaryTextFields;

  public static final List<X3.w_2> summaryFields;

  public static final List<X3.w_2> offerFormPriceSummaryQuery;

  static {
    // Leaf lists come first, since summaryItemsFields refers to both of them.
    summaryFields = da.o_2.x(new X3.q_2("description", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("priceCents", X3.s_2.b(IntType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a));
    summaryTextFields = da.o_2.x(new X3.q_2("description", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("text", StringType.descriptor, null, da.w_2.a, da.w_2.a, da.w_2.a));
    // __typename picks the branch. SummaryPriceItem carries priceCents, and SummaryTextItem
    // carries a text field that has no X3.s_2.b wrapper.
    summaryItemsFields = da.o_2.x(new X3.q_2("__typename", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.r_2("SummaryPriceItem", Bb.a_2.n("SummaryPriceItem"), summaryFields), new X3.r_2("SummaryTextItem", Bb.a_2.n("SummaryTextItem"), summaryTextFields));
    // The three top-level summary fields have no X3.s_2.b wrapper. Only summaryItems has it, three
    // layers deep.
    priceSummaryFields = da.o_2.x(new X3.q_2("androidSummaryDescription", StringType.descriptor, null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("summaryPriceCents", IntType.descriptor, null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("summaryTitle", StringType.descriptor, null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("summaryItems", X3.s_2.b(X3.s_2.a(X3.s_2.b(SummaryItem.descriptor))), null, da.w_2.a, da.w_2.a, summaryItemsFields));
    // The argument is named offerData, but its X3.x_2 value uses the name offerForm.
    offerFormPriceSummaryQuery = Bb.a_2.n(new X3.q_2("offerFormPriceSummary", X3.s_2.b(OfferFormPriceSummary.descriptor), null, da.w_2.a, ConditionalSelections.argument("offerData", new X3.x_2("offerForm")), priceSummaryFields));
  }
}
