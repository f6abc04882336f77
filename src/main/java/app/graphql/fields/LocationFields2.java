/*
 * Builds the selection list for a geographic point: a required float latitude and a required float
 * longitude.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CustomScalarType;
import kotlin.collections.CollectionsKt;
import app.schema.FloatType;

import java.util.List;

public final class LocationFields2 {
    public static final List<CompiledSelection> locationFields;

    static {
        CustomScalarType floatType = FloatType.descriptor;
        List empty = CollectionsKt.emptyList();

        // latitude goes through the floatType alias and longitude reads FloatType.descriptor
        // directly. Both are the same descriptor, each wrapped in notNull with no alias or
        // sub-selections.
        CompiledField[] compiledFieldArr = {new CompiledField("latitude", new CompiledNotNullType(floatType), null, empty, empty, empty), new CompiledField("longitude", new CompiledNotNullType(FloatType.descriptor), null, empty, empty, empty)};

        locationFields = CollectionsKt.listOf(compiledFieldArr);
    }
}
