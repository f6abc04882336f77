package app.schema;

import com.apollographql.apollo3.api.UnionType;


public final class RefreshTokenResult {

    public static final UnionType descriptor;

    static {
        // Reading the members' fields makes sure their classes are initialized.
        int i = AccessToken.index;
        int i2 = AuthError.tag;
        // Constructed only after both member classes above have been initialized.
        descriptor = new UnionType("RefreshTokenResult");
    }
}
