/*
 * Selects a short offer summary: a required title, price in cents, quantity and a main photo
 * reduced to one thumbnail URL. OrderFields uses it for each order item.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import java.util.List;

import app.schema.IntType;
import app.schema.Photo;
import app.schema.StringType;

public final class OfferSummaryFields {
    /**
     * Must stay above summarySelections, because a static initializer may not read a field
     * declared after it. thumb180 is requested with withBackground set to false.
     */
    public static final List<CompiledSelection> summaryThumbnailSelections = CollectionsKt.listOf(new CompiledField("thumb180", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.listOf(new CompiledArgument("withBackground", Boolean.FALSE, false)), CollectionsKt.emptyList()));
    /**
     * mainPhoto is the only field here with a sub-selection; the other three are leaves.
     */
    public static final List<CompiledSelection> summarySelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField("title", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("priceCents", new CompiledNotNullType(IntType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("quantity", new CompiledNotNullType(IntType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("mainPhoto", new CompiledNotNullType(Photo.type), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), summaryThumbnailSelections)});
}
