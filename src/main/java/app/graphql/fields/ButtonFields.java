/*
 * Declares, as a static Apollo selection list, the three non-null fields read from a button
 * object: a string url, an enum-typed type and a string label. The list is built once when the
 * class initializes and is then exposed again under the shared name selections.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.EnumType;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CustomScalarType;
import kotlin.collections.CollectionsKt;
import pl.ixdavia.android.lokalnie.data.networking.model.type.ButtonType;
import app.schema.StringType;

import java.util.List;

public final class ButtonFields {
    public static final List<CompiledSelection> buttonFields;

    static {
        CustomScalarType stringScalar = StringType.descriptor;
        EnumType buttonType = ButtonType.type;
        CustomScalarType stringScalar2 = StringType.descriptor;
        List empty = CollectionsKt.emptyList();

        // Each field takes a null alias and the same empty list for its conditions, arguments and
        // sub-selections, since all three are leaves; only the type wrapper differs, and each one
        // is notNull.
        CompiledField[] compiledFieldArr = {new CompiledField("url", new CompiledNotNullType(stringScalar), null, empty, empty, empty), new CompiledField("type", new CompiledNotNullType(buttonType), null, empty, empty, empty), new CompiledField("label", new CompiledNotNullType(stringScalar2), null, empty, empty, empty)};

        // The selections field below is declared after this block, and Java runs static
        // initializers in textual order, so it copies buttonFields only after this assignment;
        // moving it above the block would leave it null.
        buttonFields = CollectionsKt.listOf(compiledFieldArr);
    }

  // Read as X.selections by the fragment holders that spread this one.
  public static final List<CompiledSelection> selections = buttonFields;
}
