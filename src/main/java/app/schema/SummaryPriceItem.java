/*
 * Builds and discards a SummaryPriceItem object type during class initialization; SummaryItem
 * reads tag, always zero, to trigger it.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import java.util.List;
import kotlin.collections.CollectionsKt;


public final class SummaryPriceItem {

    public static final int tag;

    static {
        tag = 0;
        List noDirectives = CollectionsKt.emptyList();
        new ObjectType("SummaryPriceItem", CollectionsKt.emptyList(), noDirectives);
    }
}
