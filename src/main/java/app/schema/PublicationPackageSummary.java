package app.schema;

import graphql.ConsentType;

public final class PublicationPackageSummary {

    public static final ConsentType descriptor;

    static {
        // Reading the members' fields makes sure their classes are initialized.
        int i = OfferFormSummaryError.tag;
        int i2 = PublicationPackageSummaryData.tag;
        int i3 = PublicationPackageSummaryDetails.tag;
        // Constructed only after the three member classes above are initialized; add new members
        // above.
        descriptor = new ConsentType("PublicationPackageSummary");
    }
}
