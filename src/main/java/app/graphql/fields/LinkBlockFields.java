/*
 * Builds the selection list for a link block with four required string fields: title, description,
 * linkTitle and linkUrl, in that order.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CustomScalarType;
import kotlin.collections.CollectionsKt;
import app.schema.StringType;

import java.util.List;

public final class LinkBlockFields {
    public static final List<CompiledSelection> fields;

    static {
        CustomScalarType scalar = StringType.descriptor;
        List empty = CollectionsKt.emptyList();

        // Only title uses the local alias; the other three read StringType.descriptor directly, so
        // all four share one scalar type and one empty list for conditions, arguments and
        // sub-selections.
        CompiledField[] compiledFieldArr = {new CompiledField("title", new CompiledNotNullType(scalar), null, empty, empty, empty), new CompiledField("description", new CompiledNotNullType(StringType.descriptor), null, empty, empty, empty), new CompiledField("linkTitle", new CompiledNotNullType(StringType.descriptor), null, empty, empty, empty), new CompiledField("linkUrl", new CompiledNotNullType(StringType.descriptor), null, empty, empty, empty)};

        fields = CollectionsKt.listOf(compiledFieldArr);
    }
}
