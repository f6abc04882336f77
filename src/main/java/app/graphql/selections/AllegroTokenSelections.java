package app.graphql.selections;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.schema.AllegroTokenResult;
import app.schema.DateTimeType;
import app.schema.StringType;
import compiled.CompiledField;
import compiled.GraphqlTypes;
import compiled.InlineFragment;
import compiled.Selection;

public final class AllegroTokenSelections {
  /**
   * Both fields are non-null, so a token always comes with its expiry. The expiry is a date-time
   * value, not a duration.
   */
  public static final List<Selection> allegroTokenFieldSelections = Arrays.asList(
      new CompiledField("accessToken", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("accessTokenExpiresAt", GraphqlTypes.nonNull(DateTimeType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList())
  );

  public static final List<Selection> errorSelections = Collections.singletonList(new CompiledField("message", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()));

  /**
   * The result is either the token fragment or the AuthError fragment, told apart by __typename. A
   * result of any other type carries only its type name.
   */
  public static final List<Selection> allegroTokenResultSelections = Arrays.asList(
      new CompiledField("__typename", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new InlineFragment("AllegroToken", Collections.singletonList("AllegroToken"), allegroTokenFieldSelections),
      new InlineFragment("AuthError", Collections.singletonList("AuthError"), errorSelections)
  );

  /**
   * This field takes no arguments, and its result is non-null.
   */
  public static final List<Selection> allegroTokenSelections = Collections.singletonList(new CompiledField("allegroToken", GraphqlTypes.nonNull(AllegroTokenResult.type), null, Collections.emptyList(), Collections.emptyList(), allegroTokenResultSelections));
}
