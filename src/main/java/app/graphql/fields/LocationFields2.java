package app.graphql.fields;

import app.schema.FloatType;

import java.util.List;

public final class LocationFields2 {
    public static final List<X3.w_2> locationFields;

    static {
        X3.z_2 floatType = FloatType.descriptor;
        da.w_2 empty = da.w_2.a;

        // Both coordinates share FloatType. Latitude goes through the local alias, and longitude
        // reads the descriptor directly.
        X3.q_2[] compiledFieldArr = {new X3.q_2("latitude", X3.s_2.b(floatType), null, empty, empty, empty), new X3.q_2("longitude", X3.s_2.b(FloatType.descriptor), null, empty, empty, empty)};

        locationFields = da.o_2.x(compiledFieldArr);
    }
}
