package app.graphql.fields;

import java.util.List;

import app.schema.StringType;

public final class IdTitleFields {
    /**
     * id is typed as StringType here, while other id fields use BinaryId.
     */
    public static final List<X3.w_2> idTitleSelections = da.o_2.x(new X3.q_2[]{new X3.q_2("id", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("title", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a)});
}
