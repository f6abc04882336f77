package app.graphql.fields;

import app.schema.StringType;

import java.util.List;

public final class TextLinkFields {
    public static final List<X3.w_2> textLinkFields;

    static {
        X3.z_2 scalar = StringType.descriptor;
        da.w_2 empty = da.w_2.a;

        // text uses the local alias and url reads StringType.descriptor directly; both are the
        // same scalar.
        X3.q_2[] compiledFieldArr = {new X3.q_2("text", X3.s_2.b(scalar), null, empty, empty, empty), new X3.q_2("url", X3.s_2.b(StringType.descriptor), null, empty, empty, empty)};

        textLinkFields = da.o_2.x(compiledFieldArr);
    }
}
