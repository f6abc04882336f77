package app.graphql.selections;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.schema.LogoutResult;
import app.schema.StringType;
import compiled.CompiledField;
import compiled.GraphqlTypes;
import compiled.InlineFragment;
import compiled.Selection;

public final class LogoutSelections {
  /**
   * This list matches the error list but is kept separate, so either fragment's fields can change
   * on its own.
   */
  public static final List<Selection> messageSelections = Collections.singletonList(new CompiledField("message", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()));

  public static final List<Selection> authErrorSelections = Collections.singletonList(new CompiledField("message", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()));

  /**
   * __typename comes first so the result can be matched to one of the two fragments; a result of
   * any other type carries only its type name.
   */
  public static final List<Selection> logoutResultSelections = Arrays.asList(
      new CompiledField("__typename", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new InlineFragment("LogoutSuccess", Collections.singletonList("LogoutSuccess"), messageSelections),
      new InlineFragment("AuthError", Collections.singletonList("AuthError"), authErrorSelections)
  );

  /**
   * logout takes no arguments, and its result is non-null.
   */
  public static final List<Selection> logoutSelections = Collections.singletonList(new CompiledField("logout", GraphqlTypes.nonNull(LogoutResult.type), null, Collections.emptyList(), Collections.emptyList(), logoutResultSelections));
}
