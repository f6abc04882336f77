package app.graphql.fields;

import ui.layout.ConditionalSelections;

import java.util.List;

import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType;

import app.schema.BinaryId;
import app.schema.BooleanScalar;
import app.schema.IntType;
import app.schema.OfferBadge;
import app.schema.OfferDetails;
import schema.OfferStatistics;
import app.schema.Photo;
import app.schema.Prices;
import app.schema.StringType;

import types.GraphqlTypeWrapper;

public final class OfferFields2 {
    /**
     * thumb180 is requested with the argument withBackground set to false.
     */
    public static final List<X3.w_2> thumbnailSelections = Bb.a_2.n(new X3.q_2("thumb180", X3.s_2.b(StringType.descriptor), null, da.w_2.a, Bb.a_2.n(new X3.o_2("withBackground", Boolean.FALSE)), da.w_2.a));
    /**
     * Only priceCents goes through X3.s_2.b; initialPriceCents and priceReductionPercentage pass
     * the bare IntType descriptor.
     */
    public static final List<X3.w_2> priceSelections = da.o_2.x(new X3.q_2[]{new X3.q_2("priceCents", X3.s_2.b(IntType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("initialPriceCents", IntType.descriptor, null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("priceReductionPercentage", IntType.descriptor, null, da.w_2.a, da.w_2.a, da.w_2.a)});
    public static final List<X3.w_2> offerBadgeSelections;
    public static final List<X3.w_2> statisticsSelections;
    public static final List<X3.w_2> textImageSelections;
    public static final List<X3.w_2> nameValueSelections;
    public static final List<X3.w_2> detailsSelections;
    public static final List<X3.w_2> offerSelections;

    static {
        // Static initialisers run top to bottom; list through list4 must be built before
        // detailsSelections and offerSelections, which refer to them.
        List<X3.w_2> list = da.o_2.x(new X3.w_2[]{new X3.q_2("__typename", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), ConditionalSelections.buildFragment(OfferBadgeFields.offerBadgeSelections, "selections", "OfferBadge", Bb.a_2.n("OfferBadge"), OfferBadgeFields.offerBadgeSelections)});
        offerBadgeSelections = list;
        List<X3.w_2> list2 = da.o_2.x(new X3.q_2[]{new X3.q_2("views", X3.s_2.b(IntType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("follows", X3.s_2.b(IntType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("messages", X3.s_2.b(IntType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a)});
        statisticsSelections = list2;
        List<X3.w_2> list3 = da.o_2.x(new X3.q_2[]{new X3.q_2("text", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("imageUrl", StringType.descriptor, null, da.w_2.a, da.w_2.a, da.w_2.a)});
        textImageSelections = list3;
        List<X3.w_2> list4 = da.o_2.x(new X3.q_2[]{new X3.q_2("name", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("value", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a)});
        nameValueSelections = list4;
        // details selects __typename plus one branch per concrete type, TextAndOptionalImage and
        // NameAndValue.
        detailsSelections = da.o_2.x(new X3.w_2[]{new X3.q_2("__typename", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.r_2("TextAndOptionalImage", Bb.a_2.n("TextAndOptionalImage"), textImageSelections), new X3.r_2("NameAndValue", Bb.a_2.n("NameAndValue"), nameValueSelections)});
        // offerBadges uses nonNullList, and details wraps its type twice, X3.s_2.a around
        // X3.s_2.b.
        offerSelections = da.o_2.x(new X3.q_2[]{new X3.q_2("offerId", X3.s_2.b(BinaryId.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("title", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("slug", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("type", X3.s_2.b(OfferType.type), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("smart", X3.s_2.b(BooleanScalar.type), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("priceNegotiable", X3.s_2.b(BooleanScalar.type), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("mainPhoto", X3.s_2.b(Photo.type), null, da.w_2.a, da.w_2.a, thumbnailSelections), new X3.q_2("prices", X3.s_2.b(Prices.descriptor), null, da.w_2.a, da.w_2.a, priceSelections), new X3.q_2("offerBadges", GraphqlTypeWrapper.nonNullList(OfferBadge.type), null, da.w_2.a, da.w_2.a, list), new X3.q_2("statistics", X3.s_2.b(OfferStatistics.type), null, da.w_2.a, da.w_2.a, list2), new X3.q_2("details", X3.s_2.a(X3.s_2.b(OfferDetails.type)), null, da.w_2.a, da.w_2.a, detailsSelections)});
    }
}
