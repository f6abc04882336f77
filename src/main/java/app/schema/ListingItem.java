/*
 * Builds the ListingItem object type once, passing the interface types Node.type and
 * Identifiable.type as its third argument, which also initializes both classes first.
 */
package app.schema;

import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class ListingItem {

    public static final ObjectType descriptor;

    static {
        java.util.List list = CollectionsKt.listOf(new InterfaceType[]{Node.type, Identifiable.type});
        descriptor = new ObjectType("ListingItem", CollectionsKt.emptyList(), list);
    }
}
