package app.graphql.fields;

import app.schema.StringType;

import java.util.List;

public final class LinkBlockFields {
    public static final List<X3.w_2> fields;

    static {
        X3.z_2 scalar = StringType.descriptor;
        da.w_2 empty = da.w_2.a;

        // All four fields are String scalars. title uses the local alias, and the rest read
        // StringType.descriptor directly, which is the same value.
        X3.q_2[] compiledFieldArr = {new X3.q_2("title", X3.s_2.b(scalar), null, empty, empty, empty), new X3.q_2("description", X3.s_2.b(StringType.descriptor), null, empty, empty, empty), new X3.q_2("linkTitle", X3.s_2.b(StringType.descriptor), null, empty, empty, empty), new X3.q_2("linkUrl", X3.s_2.b(StringType.descriptor), null, empty, empty, empty)};

        fields = da.o_2.x(compiledFieldArr);
    }
}
