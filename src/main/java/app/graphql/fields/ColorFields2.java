/*
 * Builds the selection list for a colour given as three non-null integer channels, r, g and b, and
 * aliases it as selections for fragment holders that spread it.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CustomScalarType;
import kotlin.collections.CollectionsKt;
import app.schema.IntType;

import java.util.List;

public final class ColorFields2 {
    public static final List<CompiledSelection> rgbFields;

    static {
        CustomScalarType scalar = IntType.descriptor;
        List empty = CollectionsKt.emptyList();

        // All three channels share one int scalar and one empty list, which serves as conditions,
        // arguments and sub-selections alike.
        CompiledField[] compiledFieldArr = {new CompiledField("r", new CompiledNotNullType(scalar), null, empty, empty, empty), new CompiledField("g", new CompiledNotNullType(scalar), null, empty, empty, empty), new CompiledField("b", new CompiledNotNullType(scalar), null, empty, empty, empty)};

        // Assigned before the selections declaration below runs, because that field initializer
        // comes later in the class text.
        rgbFields = CollectionsKt.listOf(compiledFieldArr);
    }

  // Read as X.selections by the fragment holders that spread this one.
  public static final List<CompiledSelection> selections = rgbFields;
}
