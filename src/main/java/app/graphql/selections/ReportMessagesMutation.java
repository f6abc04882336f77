/*
 * Describes the reportMessages mutation's result as a choice between two types: __typename plus
 * one fragment for ReportMessagesError, which selects a non-null message string, and one for
 * ReportMessagesSuccess, which selects a non-null list of message ids. The mutation field passes
 * its message, messageIds and reason arguments from operation variables and must return a non-null
 * ReportMessagesResult.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.List;
import app.schema.ReportMessagesResult;
import app.schema.BinaryId;
import app.schema.StringType;

public final class ReportMessagesMutation {
  public static final List<CompiledSelection> messageSelections;

  public static final List<CompiledSelection> messageIdsSelections;

  public static final List<CompiledSelection> reportMessagesResultTypes;

  public static final List<CompiledSelection> reportMessagesFields;

  static {
    messageSelections = CollectionsKt.listOf(new CompiledField("message", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));

    // Only the list itself is wrapped as non-null. The BinaryId elements inside it are not, so the
    // schema allows null entries.
    messageIdsSelections = CollectionsKt.listOf(new CompiledField("messageIds", new CompiledNotNullType(new CompiledListType(BinaryId.descriptor)), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));

    // A ReportMessagesError object matches only the first fragment and a ReportMessagesSuccess
    // object only the second, since each possible-types list names just one type.
    reportMessagesResultTypes = CollectionsKt.listOf(new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("ReportMessagesError", CollectionsKt.listOf("ReportMessagesError"), CollectionsKt.emptyList(), messageSelections), new CompiledFragment("ReportMessagesSuccess", CollectionsKt.listOf("ReportMessagesSuccess"), CollectionsKt.emptyList(), messageIdsSelections));

    // This is built last because it reads reportMessagesResultTypes. Each argument's value is a
    // CompiledVariable, so it is filled from the operation's variables when the mutation runs.
    reportMessagesFields = CollectionsKt.listOf(new CompiledField("reportMessages", new CompiledNotNullType(ReportMessagesResult.type), null, CollectionsKt.emptyList(), CollectionsKt.listOf(new CompiledArgument("message", new CompiledVariable("message"), false), new CompiledArgument("messageIds", new CompiledVariable("messagesIds"), false), new CompiledArgument("reason", new CompiledVariable("reason"), false)), reportMessagesResultTypes));
  }
}
