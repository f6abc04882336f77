package app.graphql.fields;

import java.util.List;

import app.schema.IntType;
import app.schema.Photo;
import app.schema.StringType;

public final class OfferSummaryFields {
    /**
     * Same thumb180 selection with withBackground false as OfferFields2.thumbnailSelections, kept
     * as a separate list.
     */
    public static final List<X3.w_2> summaryThumbnailSelections = Bb.a_2.n(new X3.q_2("thumb180", X3.s_2.b(StringType.descriptor), null, da.w_2.a, Bb.a_2.n(new X3.o_2("withBackground", Boolean.FALSE)), da.w_2.a));
    public static final List<X3.w_2> summarySelections = da.o_2.x(new X3.q_2[]{new X3.q_2("title", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("priceCents", X3.s_2.b(IntType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("quantity", X3.s_2.b(IntType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("mainPhoto", X3.s_2.b(Photo.type), null, da.w_2.a, da.w_2.a, summaryThumbnailSelections)});
}
