/*
 * Selects a city-level location as the city string plus lat and lon coordinates, each a required
 * leaf with no alias, condition, argument or nested selection.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import java.util.List;

import app.schema.FloatType;
import app.schema.StringType;

/**
 * Holds only this static list, which OfferFragmentSets nests under its OfferLocation fragment.
 */
public final class CityFields {
    /**
     * lat and lon are typed as FloatType and city as StringType; all three go through notNull.
     */
    public static final List<CompiledSelection> citySelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField("city", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("lat", new CompiledNotNullType(FloatType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("lon", new CompiledNotNullType(FloatType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList())});
}
