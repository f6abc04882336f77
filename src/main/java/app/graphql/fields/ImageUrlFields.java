package app.graphql.fields;

import java.util.List;

import app.schema.StringType;

public final class ImageUrlFields {
    /**
     * url uses the bare descriptor, unlike imageUrl, which goes through X3.s_2.b.
     */
    public static final List<X3.w_2> imageUrlSelections = da.o_2.x(new X3.q_2[]{new X3.q_2("imageUrl", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("url", StringType.descriptor, null, da.w_2.a, da.w_2.a, da.w_2.a)});
}
