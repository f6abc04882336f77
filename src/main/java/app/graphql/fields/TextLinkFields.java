/*
 * Builds the selection list for a text link with two required string fields, text and url.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CustomScalarType;
import kotlin.collections.CollectionsKt;
import app.schema.StringType;

import java.util.List;

public final class TextLinkFields {
    public static final List<CompiledSelection> textLinkFields;

    static {
        CustomScalarType scalar = StringType.descriptor;
        List empty = CollectionsKt.emptyList();

        // text uses the local alias and url reads StringType.descriptor directly. Both resolve to
        // one descriptor and carry a null alias with empty conditions, arguments and
        // sub-selections.
        CompiledField[] compiledFieldArr = {new CompiledField("text", new CompiledNotNullType(scalar), null, empty, empty, empty), new CompiledField("url", new CompiledNotNullType(StringType.descriptor), null, empty, empty, empty)};

        textLinkFields = CollectionsKt.listOf(compiledFieldArr);
    }
}
