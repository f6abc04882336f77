/*
 * Describes a query with one root field, getReasonsForLordeLin, which takes no arguments and
 * returns a list of reasons, each with a non-null text and a non-null type string.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import java.util.List;

import app.schema.Reason;
import app.schema.StringType;

public final class ReportReasonsQuery {
  /**
   * Root selection list. It has no arguments, so every run of the query addresses the same field
   * entry.
   */
  public static final List<CompiledSelection> reportReasonsQuery;

  public static final List<CompiledSelection> reportReasonFields;

  static {
    // Built before reportReasonsQuery, which embeds it as its selections. The list type has no
    // non-null wrapper on the list or its items, so a null list or null entries are allowed,
    // unlike the two strings inside each reason.
    reportReasonFields = CollectionsKt.listOf(new CompiledField("text", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("type", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));
    // Wrapped with GraphqlTypeWrapper.list rather than the CompiledGraphQL wrappers. Each reason selects
    // text and type.
    reportReasonsQuery = CollectionsKt.listOf(new CompiledField("getReasonsForLordeLin", new CompiledListType(Reason.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), reportReasonFields));
  }
}
