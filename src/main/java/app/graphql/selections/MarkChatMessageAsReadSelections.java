/*
 * Holds the selections for the markChatMessageAsRead mutation, which passes the messageId variable
 * as its only argument and reads back nothing but the result's __typename.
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

import app.schema.MarkChatMessageAsReadResult;
import app.schema.StringType;

public final class MarkChatMessageAsReadSelections {
  /**
   * Selecting only __typename tells the caller which concrete result type came back, without
   * reading any of its fields.
   */
  public static final List<CompiledSelection> typenameSelections = Collections.singletonList(new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()));

  public static final List<CompiledSelection> markChatMessageAsReadSelections = Collections.singletonList(new CompiledField("markChatMessageAsRead", new CompiledNotNullType(MarkChatMessageAsReadResult.type), null, Collections.emptyList(), CollectionsKt.listOf(new CompiledArgument("messageId", new CompiledVariable("messageId"), false)), typenameSelections));
}
