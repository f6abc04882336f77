/*
 * Builds, once at class load, the selection tree for a refreshToken operation: one root field
 * takes the refreshToken variable and returns a result read through two type fragments chosen by
 * __typename. Leaf lists are built first and nested into the lists built after them, so the order
 * of the static block matters. All four lists are public static finals and are shared rather than
 * rebuilt per request.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.List;

import app.schema.DateTimeType;
import app.schema.RefreshTokenResult;
import app.schema.StringType;

public final class RefreshTokenSelections {
  public static final List<CompiledSelection> refreshTokenQuery;

  public static final List<CompiledSelection> refreshTokenUnionFields;

  public static final List<CompiledSelection> authErrorFields;

  public static final List<CompiledSelection> tokenFields;

  static {
    // Each CompiledField here takes, in order, a name, a type, an alias (null), conditions,
    // arguments and sub-selections, and leaves pass empty lists for the last three. This list is
    // assigned before refreshTokenUnionFields, which nests it, and Java rejects reading a blank
    // static final before its assignment.
    tokenFields = CollectionsKt.listOf(new CompiledField("accessToken", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("accessTokenExpiresAt", new CompiledNotNullType(DateTimeType.type), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("refreshToken", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));
    // Selected under the AuthError fragment, and message is non-null, so an error result always
    // carries its text.
    authErrorFields = CollectionsKt.listOf(new CompiledField("message", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));
    // The result is one of two types, told apart by __typename. AccessToken brings both tokens and
    // the access token expiry; AuthError brings only a message.
    refreshTokenUnionFields = CollectionsKt.listOf(new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("AccessToken", CollectionsKt.listOf("AccessToken"), CollectionsKt.emptyList(), tokenFields), new CompiledFragment("AuthError", CollectionsKt.listOf("AuthError"), CollectionsKt.emptyList(), authErrorFields));
    // The field, its argument and the argument's CompiledVariable value are all named refreshToken.
    refreshTokenQuery = CollectionsKt.listOf(new CompiledField("refreshToken", new CompiledNotNullType(RefreshTokenResult.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.listOf(new CompiledArgument("refreshToken", new CompiledVariable("refreshToken"), false)), refreshTokenUnionFields));
  }
}
