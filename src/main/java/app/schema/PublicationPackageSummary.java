package app.schema;

import com.apollographql.apollo3.api.UnionType;


public final class PublicationPackageSummary {

    public static final UnionType descriptor;

    static {
        // Reading the members' fields makes sure their classes are initialized.
        int i = OfferFormSummaryError.tag;
        int i2 = PublicationPackageSummaryData.tag;
        int i3 = PublicationPackageSummaryDetails.tag;
        // Constructed only after the three member classes above are initialized; add new members
        // above.
        descriptor = new UnionType("PublicationPackageSummary");
    }
}
