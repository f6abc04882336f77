/*
 * Selects a photo's id and three URL strings, all of them leaves with no alias, condition or
 * sub-selection.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import java.util.List;

import app.schema.BinaryId;
import app.schema.StringType;

/**
 * Unlike thumb180 in OfferFields2 and OfferSummaryFields, which pass withBackground, no field here
 * takes an argument. The id is typed BinaryId, matching offerId and the order id rather than the
 * StringType id in IdTitleFields.
 */
public final class PhotoFields {
    /**
     * All four photo fields go through notNull; thumb150 here takes no arguments.
     */
    public static final List<CompiledSelection> photoSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField("id", new CompiledNotNullType(BinaryId.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("imageUrl", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("originalUrl", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("thumb150", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList())});
}
