/*
 * Builds the compiled selection tree for a token query. The root field returns a non-null result
 * whose concrete type is read from __typename. One of two fragments then applies, giving either an
 * access token with its expiry time or an error message. Lists are declared leaves first, because
 * Java runs static initializers in textual order and a list used before its declaration would
 * still be null.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.schema.AllegroTokenResult;
import app.schema.DateTimeType;
import app.schema.StringType;

public final class AllegroTokenSelections {
  public static final List<CompiledSelection> allegroTokenFieldSelections = Arrays.asList(
      new CompiledField("accessToken", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("accessTokenExpiresAt", new CompiledNotNullType(DateTimeType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList())
  );

  public static final List<CompiledSelection> errorSelections = Collections.singletonList(new CompiledField("message", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()));

  /**
   * __typename comes first so each response object can be matched against the two type conditions,
   * and each fragment lists its own type as its only possible type.
   */
  public static final List<CompiledSelection> allegroTokenResultSelections = Arrays.asList(
      new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledFragment("AllegroToken", Collections.singletonList("AllegroToken"), CollectionsKt.emptyList(), allegroTokenFieldSelections),
      new CompiledFragment("AuthError", Collections.singletonList("AuthError"), CollectionsKt.emptyList(), errorSelections)
  );

  public static final List<CompiledSelection> allegroTokenSelections = Collections.singletonList(new CompiledField("allegroToken", new CompiledNotNullType(AllegroTokenResult.descriptor), null, Collections.emptyList(), Collections.emptyList(), allegroTokenResultSelections));
}
