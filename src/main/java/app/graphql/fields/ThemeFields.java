/*
 * Builds two related selection lists for a themed header. colorFields selects three required
 * integer channels r, g and b. headerFields selects a required title and a backgroundColor whose
 * sub-selection is colorFields. The static block assigns colorFields first because headerFields
 * nests it.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CustomScalarType;
import kotlin.collections.CollectionsKt;
import app.schema.Color2;
import app.schema.IntType;
import app.schema.StringType;

import java.util.List;

public final class ThemeFields {
    public static final List<CompiledSelection> colorFields;
    public static final List<CompiledSelection> headerFields;

    static {
        CustomScalarType scalar = IntType.descriptor;
        List empty = CollectionsKt.emptyList();

        // The same channel layout as ColorFields2.rgbFields, but built as a separate list rather
        // than read from that class.
        CompiledField[] compiledFieldArr = {new CompiledField("r", new CompiledNotNullType(scalar), null, empty, empty, empty), new CompiledField("g", new CompiledNotNullType(scalar), null, empty, empty, empty), new CompiledField("b", new CompiledNotNullType(scalar), null, empty, empty, empty)};

        colorFields = CollectionsKt.listOf(compiledFieldArr);
        // backgroundColor uses the Color2 descriptor as its type and still carries colorFields as
        // its sub-selection. This line must stay after the colorFields assignment, or it would
        // nest null.
        headerFields = CollectionsKt.listOf(new CompiledField[]{new CompiledField("title", new CompiledNotNullType(StringType.descriptor), null, empty, empty, empty), new CompiledField("backgroundColor", new CompiledNotNullType(Color2.descriptor), null, empty, empty, colorFields)});
    }
}
