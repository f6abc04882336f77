package app.graphql.fields;

import app.schema.IntType;

import java.util.List;

public final class ColorFields2 {
    public static final List<X3.w_2> rgbFields;

    static {
        X3.z_2 scalar = IntType.descriptor;
        da.w_2 empty = da.w_2.a;

        // All three channels share the same Int scalar and wrapping. GraphQL names are
        // case-sensitive, so each must match the schema exactly.
        X3.q_2[] compiledFieldArr = {new X3.q_2("r", X3.s_2.b(scalar), null, empty, empty, empty), new X3.q_2("g", X3.s_2.b(scalar), null, empty, empty, empty), new X3.q_2("b", X3.s_2.b(scalar), null, empty, empty, empty)};

        rgbFields = da.o_2.x(compiledFieldArr);
    }
}
