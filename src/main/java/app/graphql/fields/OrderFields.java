/*
 * Selects an order with a required id, date-time, buyer name and transaction status. It also reads
 * a payment status as its kind and message, and a required list of items, each read through an
 * OrderItem fragment built on the offer summary fields. The item list is built first in the static
 * block and then embedded in the order list.
 */
package app.graphql.fields;


import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import kotlin.collections.CollectionsKt;
import java.util.List;

import pl.ixdavia.android.lokalnie.data.networking.model.type.PaymentStatusKind;
import pl.ixdavia.android.lokalnie.data.networking.model.type.TransactionStatus;

import app.schema.BinaryId;
import app.schema.DateTimeType;
import app.schema.OrderItemType;
import app.schema.PaymentStatusDescription;
import app.schema.StringType;


public final class OrderFields {
    /**
     * The sub-selection of paymentStatus: a required kind, typed from the networking model
     * package, and a required message string.
     */
    public static final List<CompiledSelection> paymentMessageSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField("kind", new CompiledNotNullType(PaymentStatusKind.type), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("message", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList())});
    public static final List<CompiledSelection> orderItemSelections;
    /**
     * Assigned after orderItemSelections in the static block, since it embeds that list for its
     * items field.
     */
    public static final List<CompiledSelection> orderSelections;

    static {
        // The shape of an items element: __typename plus an OrderItem fragment, so each element's
        // type is checked before the summary fields are read.
        List<CompiledSelection> list = CollectionsKt.listOf(new CompiledSelection[]{new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("OrderItem", CollectionsKt.listOf("OrderItem"), CollectionsKt.emptyList(), OfferSummaryFields.summarySelections)});
        orderItemSelections = list;
        // items is a required list whose entries are also required, so neither the list nor any
        // entry may be null, though an empty list satisfies both.
        orderSelections = CollectionsKt.listOf(new CompiledField[]{new CompiledField("id", new CompiledNotNullType(BinaryId.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("dateTime", new CompiledNotNullType(DateTimeType.type), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("buyerName", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("transactionStatus", new CompiledNotNullType(TransactionStatus.type), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("paymentStatus", new CompiledNotNullType(PaymentStatusDescription.type), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), paymentMessageSelections), new CompiledField("items", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(OrderItemType.type))), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), orderItemSelections)});
    }
}
