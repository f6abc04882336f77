/*
 * Describes the markStoryAsRead mutation as one non-null root field that takes storyId from the
 * variable of the same name.
 */
package app.graphql.selections;


import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.Collections;
import java.util.List;

import pl.ixdavia.android.lokalnie.data.networking.model.type.MarkStoryAsReadResult;


public final class MarkStoryAsReadSelections {
  /**
   * No sub-selection is given, so the result is handled as a single leaf value, which GraphQL
   * allows only for scalars and enums.
   */
  public static final List<CompiledSelection> markStoryAsReadSelections = Collections.singletonList(new CompiledField("markStoryAsRead", new CompiledNotNullType(MarkStoryAsReadResult.type), null, Collections.emptyList(), CollectionsKt.listOf(new CompiledArgument("storyId", new CompiledVariable("storyId"), false)), Collections.emptyList()));
}
