package app.graphql.fields;

import java.util.List;

import app.schema.StringType;

public final class LocationFields {
    /**
     * Four string fields for a location, each passed through X3.s_2.b.
     */
    public static final List<X3.w_2> locationSelections = da.o_2.x(new X3.q_2[]{new X3.q_2("slug", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("name", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("county", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("state", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a)});
}
