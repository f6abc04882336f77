/*
 * Lists the three coin fields a query reads: the granted count, the next available count and a
 * collect URL, each a leaf with no alias, argument or sub-selection.
 */
package app.graphql.fields;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import java.util.List;

import app.schema.IntType;
import app.schema.StringType;

/**
 * Because nextCoinsAvailable lacks the not-null wrapper, a null value for it is accepted, while
 * the other two must be present.
 */
public final class CoinsFields {
    /**
     * nextCoinsAvailable alone passes the bare IntType descriptor; the other two go through
     * notNull.
     */
    public static final List<CompiledSelection> coinsSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField("grantedCoins", new CompiledNotNullType(IntType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("nextCoinsAvailable", IntType.descriptor, null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("collectCoinsUrl", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList())});
}
