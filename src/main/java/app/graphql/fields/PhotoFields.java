package app.graphql.fields;

import java.util.List;

import app.schema.BinaryId;
import app.schema.StringType;

public final class PhotoFields {
    /**
     * All four photo fields go through X3.s_2.b; thumb150 here takes no arguments.
     */
    public static final List<X3.w_2> photoSelections = da.o_2.x(new X3.q_2[]{new X3.q_2("id", X3.s_2.b(BinaryId.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("imageUrl", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("originalUrl", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("thumb150", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a)});
}
