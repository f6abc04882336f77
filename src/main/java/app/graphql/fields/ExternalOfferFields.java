/*
 * Builds the selection list for an external offer: five required fields, namely an id, a url, a
 * photo url, a title and an integer price in cents.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CustomScalarType;
import kotlin.collections.CollectionsKt;
import app.schema.IntType;
import app.schema.StringType;

import java.util.List;

public final class ExternalOfferFields {
    public static final List<CompiledSelection> fields;

    static {
        CustomScalarType scalar = StringType.descriptor;
        List empty = CollectionsKt.emptyList();

        // The first entry reads the string descriptor through a local alias and the rest read
        // StringType.descriptor directly; both refer to the same static field.
        CompiledField[] compiledFieldArr = {new CompiledField("allegroId", new CompiledNotNullType(scalar), null, empty, empty, empty), new CompiledField("allegroUrl", new CompiledNotNullType(StringType.descriptor), null, empty, empty, empty), new CompiledField("photoUrl", new CompiledNotNullType(StringType.descriptor), null, empty, empty, empty), new CompiledField("priceCents", new CompiledNotNullType(IntType.descriptor), null, empty, empty, empty), new CompiledField("title", new CompiledNotNullType(StringType.descriptor), null, empty, empty, empty)};

        // Every entry is a leaf with a null alias and empty conditions, arguments and
        // sub-selections, so this list holds no nested selections.
        fields = CollectionsKt.listOf(compiledFieldArr);
    }
}
