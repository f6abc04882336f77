/*
 * Selects four required strings that name a location (slug, name, county and state) and exposes
 * them under a second name as well.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import java.util.List;

import app.schema.StringType;

/**
 * Both fields point at one list, so code reading either sees the same four selections. The alias
 * must stay below locationSelections, because a static initializer may not read a field declared
 * after it.
 */
public final class LocationFields {
    /**
     * Four string fields for a location, each passed through notNull.
     */
    public static final List<CompiledSelection> locationSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField("slug", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("name", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("county", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("state", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList())});

  // Read as X.selections by the fragment holders that spread this one.
  public static final List<CompiledSelection> selections = locationSelections;
}
