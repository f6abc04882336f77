/*
 * Builds the selection list for a title link with two required string fields, title and url.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CustomScalarType;
import kotlin.collections.CollectionsKt;
import app.schema.StringType;

import java.util.List;

public final class TitleLinkFields {
    public static final List<CompiledSelection> titleLinkFields;

    static {
        CustomScalarType scalar = StringType.descriptor;
        List empty = CollectionsKt.emptyList();

        // The same shape as TextLinkFields, except that the first field is named title rather than
        // text; both fields share the string descriptor and one empty list.
        CompiledField[] compiledFieldArr = {new CompiledField("title", new CompiledNotNullType(scalar), null, empty, empty, empty), new CompiledField("url", new CompiledNotNullType(StringType.descriptor), null, empty, empty, empty)};

        titleLinkFields = CollectionsKt.listOf(compiledFieldArr);
    }
}
