package app.graphql.fields;

import app.schema.IntType;
import app.schema.StringType;

import java.util.List;

public final class ExternalOfferFields {
    public static final List<X3.w_2> fields;

    static {
        X3.z_2 scalar = StringType.descriptor;
        da.w_2 empty = da.w_2.a;

        // priceCents is the only IntType entry. The other four are String fields, all reading the
        // same descriptor as the local alias.
        X3.q_2[] compiledFieldArr = {new X3.q_2("allegroId", X3.s_2.b(scalar), null, empty, empty, empty), new X3.q_2("allegroUrl", X3.s_2.b(StringType.descriptor), null, empty, empty, empty), new X3.q_2("photoUrl", X3.s_2.b(StringType.descriptor), null, empty, empty, empty), new X3.q_2("priceCents", X3.s_2.b(IntType.descriptor), null, empty, empty, empty), new X3.q_2("title", X3.s_2.b(StringType.descriptor), null, empty, empty, empty)};

        fields = da.o_2.x(compiledFieldArr);
    }
}
