/*
 * Compiles the logout mutation's selection set. A non-null logout result is resolved through
 * __typename to one of two fragments, and each fragment reads a single non-null message string.
 * The fragment lists sit above the lists that reference them because static initializers run top
 * to bottom.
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

import app.schema.LogoutResult;
import app.schema.StringType;

public final class LogoutSelections {
  public static final List<CompiledSelection> messageSelections = Collections.singletonList(new CompiledField("message", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()));

  /**
   * Holds the same single field as messageSelections, but as a separate list object, so editing
   * one leaves the other branch's selection unchanged.
   */
  public static final List<CompiledSelection> authErrorSelections = Collections.singletonList(new CompiledField("message", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()));

  /**
   * Under GraphQL fragment rules, a concrete type that matches neither type condition contributes
   * only __typename.
   */
  public static final List<CompiledSelection> logoutResultSelections = Arrays.asList(
      new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledFragment("LogoutSuccess", Collections.singletonList("LogoutSuccess"), CollectionsKt.emptyList(), messageSelections),
      new CompiledFragment("AuthError", Collections.singletonList("AuthError"), CollectionsKt.emptyList(), authErrorSelections)
  );

  public static final List<CompiledSelection> logoutSelections = Collections.singletonList(new CompiledField("logout", new CompiledNotNullType(LogoutResult.type), null, Collections.emptyList(), Collections.emptyList(), logoutResultSelections));
}
