/*
 * Selects a link as its title, an optional icon URL and a target URL, in that order. All three are
 * leaf strings with no alias, condition or argument, so a null iconUrl is accepted while a null
 * title or url is not.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import java.util.List;

import app.schema.StringType;

public final class LinkFields {
    /**
     * iconUrl alone uses the bare StringType descriptor; title and url go through notNull.
     */
    public static final List<CompiledSelection> linkSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField("title", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("iconUrl", StringType.descriptor, null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("url", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList())});
}
