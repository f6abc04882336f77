package app.graphql.fields;

import ui.layout.ConditionalSelections;

import java.util.List;

import pl.ixdavia.android.lokalnie.data.networking.model.type.PaymentStatusKind;
import pl.ixdavia.android.lokalnie.data.networking.model.type.TransactionStatus;

import app.schema.BinaryId;
import app.schema.DateTimeType;
import schema.OrderItemType;
import app.schema.PaymentStatusDescription;
import app.schema.StringType;

import types.GraphqlTypeWrapper;

public final class OrderFields {
    public static final List<X3.w_2> paymentMessageSelections = da.o_2.x(new X3.q_2[]{new X3.q_2("kind", X3.s_2.b(PaymentStatusKind.type), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("message", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a)});
    public static final List<X3.w_2> orderItemSelections;
    public static final List<X3.w_2> orderSelections;

    static {
        // __typename plus the offer summary fragment, conditioned on OrderItem.
        List<X3.w_2> list = da.o_2.x(new X3.w_2[]{new X3.q_2("__typename", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), ConditionalSelections.buildFragment(OfferSummaryFields.summarySelections, "selections", "OrderItem", Bb.a_2.n("OrderItem"), OfferSummaryFields.summarySelections)});
        orderItemSelections = list;
        // orderItemSelections must be assigned above this line; items is a nonNullList of
        // OrderItemType and paymentStatus nests kind and message.
        orderSelections = da.o_2.x(new X3.q_2[]{new X3.q_2("id", X3.s_2.b(BinaryId.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("dateTime", X3.s_2.b(DateTimeType.type), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("buyerName", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("transactionStatus", X3.s_2.b(TransactionStatus.type), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("paymentStatus", X3.s_2.b(PaymentStatusDescription.type), null, da.w_2.a, da.w_2.a, paymentMessageSelections), new X3.q_2("items", GraphqlTypeWrapper.nonNullList(OrderItemType.type), null, da.w_2.a, da.w_2.a, orderItemSelections)});
    }
}
