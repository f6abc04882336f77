package app.schema;

import com.apollographql.apollo3.api.UnionType;


public final class OfferFormSimilarOfferData {

    public static final UnionType descriptor;

    static {
        // Reading the members' fields makes sure their classes are initialized.
        int i = OfferFormNonOwnerSimilarOfferData.tag;
        int i2 = OfferFormOwnerSimilarOfferData.tag;
        // Constructed only after both member classes above have been initialized.
        descriptor = new UnionType("OfferFormSimilarOfferData");
    }
}
