/*
 * Selects two image URL strings with no arguments or sub-selections. A response may carry null for
 * url, but imageUrl must be present and non-null.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import java.util.List;

import app.schema.StringType;

public final class ImageUrlFields {
    /**
     * url uses the bare descriptor, unlike imageUrl, which goes through notNull.
     */
    public static final List<CompiledSelection> imageUrlSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField("imageUrl", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("url", StringType.descriptor, null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList())});
}
