/*
 * Selects an id and a title, both required strings, and exposes the same list under a second name.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import java.util.List;

import app.schema.StringType;

public final class IdTitleFields {
    /**
     * The id here is a plain StringType, rather than the BinaryId used by the offer and order id
     * fields.
     */
    public static final List<CompiledSelection> idTitleSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField("id", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("title", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList())});

  // Read as X.selections by the fragment holders that spread this one.
  public static final List<CompiledSelection> selections = idTitleSelections;
}
