/*
 * Builds and discards an AuthError object type during class initialization; AllegroTokenResult and
 * RefreshTokenResult read tag, always zero, to trigger it.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import java.util.List;
import kotlin.collections.CollectionsKt;


public final class AuthError {

    public static final int tag;

    static {
        tag = 0;
        List noDirectives = CollectionsKt.emptyList();
        new ObjectType("AuthError", CollectionsKt.emptyList(), noDirectives);
    }
}
