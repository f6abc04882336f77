package app.graphql.fields;

import java.util.List;

import pl.ixdavia.android.lokalnie.data.networking.model.type.ClassifiedType;

import app.schema.DateTimeType;
import app.schema.IntType;
import app.schema.StringType;

public final class OfferTypeFields {
    /**
     * Each per-type list holds the one field specific to that offer type.
     */
    public static final List<X3.w_2> classifiedSelections = Bb.a_2.n(new X3.q_2("classifiedType", X3.s_2.b(ClassifiedType.type), null, da.w_2.a, da.w_2.a, da.w_2.a));
    public static final List<X3.w_2> biddingSelections = Bb.a_2.n(new X3.q_2("endDatetime", X3.s_2.b(DateTimeType.type), null, da.w_2.a, da.w_2.a, da.w_2.a));
    public static final List<X3.w_2> buyNowSelections = Bb.a_2.n(new X3.q_2("quantityAvailable", X3.s_2.b(IntType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a));
    public static final List<X3.w_2> offerTypeUnionSelections;

    static {
        // The three branches cover the same type names that OfferFragmentSets.offerTypeSelections
        // lists as its condition.
        List<X3.w_2> list = da.o_2.x(new X3.w_2[]{new X3.q_2("__typename", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.r_2("Classified", Bb.a_2.n("Classified"), classifiedSelections), new X3.r_2("Bidding", Bb.a_2.n("Bidding"), biddingSelections), new X3.r_2("BuyNow", Bb.a_2.n("BuyNow"), buyNowSelections)});
        offerTypeUnionSelections = list;
    }
}
