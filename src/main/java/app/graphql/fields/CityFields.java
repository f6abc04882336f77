package app.graphql.fields;

import java.util.List;

import app.schema.FloatType;
import app.schema.StringType;

public final class CityFields {
    /**
     * lat and lon are typed as FloatType and city as StringType; all three go through X3.s_2.b.
     */
    public static final List<X3.w_2> citySelections = da.o_2.x(new X3.q_2[]{new X3.q_2("city", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("lat", X3.s_2.b(FloatType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("lon", X3.s_2.b(FloatType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a)});
}
