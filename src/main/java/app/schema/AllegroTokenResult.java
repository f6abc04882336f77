package app.schema;

import graphql.ConsentType;

public final class AllegroTokenResult {

    public static final ConsentType descriptor;

    static {
        // Reading the members' fields makes sure their classes are initialized.
        int i = AllegroToken.tag;
        int i2 = AuthError.tag;
        // Constructed only after both member classes above have been initialized.
        descriptor = new ConsentType("AllegroTokenResult");
    }
}
