package app.schema;

import com.apollographql.apollo3.api.UnionType;


public final class SubmitOfferFormResponse {

    public static final UnionType descriptor;

    static {
        // Reading the members' fields makes sure their classes are initialized.
        int i = SubmitOfferFormEditSuccess.tag;
        int i2 = SubmitOfferFormFailure.tag;
        int i3 = SubmitOfferFormSuccess.tag;
        int i4 = SubmitOfferFormUnavailable.tag;
        // Constructed after all four member classes are initialized; a new member's read belongs
        // above.
        descriptor = new UnionType("SubmitOfferFormResponse");
    }
}
