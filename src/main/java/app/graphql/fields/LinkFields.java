package app.graphql.fields;

import java.util.List;

import app.schema.StringType;

public final class LinkFields {
    /**
     * iconUrl alone uses the bare StringType descriptor; title and url go through X3.s_2.b.
     */
    public static final List<X3.w_2> linkSelections = da.o_2.x(new X3.q_2[]{new X3.q_2("title", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("iconUrl", StringType.descriptor, null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("url", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a)});
}
