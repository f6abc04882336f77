package app.graphql.fields;

import app.schema.StringType;

import java.util.List;

public final class TitleLinkFields {
    public static final List<X3.w_2> titleLinkFields;

    static {
        X3.z_2 scalar = StringType.descriptor;
        da.w_2 empty = da.w_2.a;

        // title and url share the String scalar; the local alias and the direct descriptor are the
        // same value.
        X3.q_2[] compiledFieldArr = {new X3.q_2("title", X3.s_2.b(scalar), null, empty, empty, empty), new X3.q_2("url", X3.s_2.b(StringType.descriptor), null, empty, empty, empty)};

        titleLinkFields = da.o_2.x(compiledFieldArr);
    }
}
