package app.schema;

import com.apollographql.apollo3.api.UnionType;


public final class SummaryItem {

    public static final UnionType descriptor;

    static {
        // Reading the members' fields makes sure their classes are initialized.
        int i = OfferFormPriceSummaryPaddingItem.tag;
        int i2 = SummaryPriceItem.tag;
        int i3 = SummaryTextItem.tag;
        // Constructed only after the three member classes above have been initialized.
        descriptor = new UnionType("SummaryItem");
    }
}
