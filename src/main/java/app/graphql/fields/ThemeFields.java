package app.graphql.fields;

import app.schema.Color2;
import app.schema.IntType;
import app.schema.StringType;

import java.util.List;

public final class ThemeFields {
    public static final List<X3.w_2> colorFields;
    public static final List<X3.w_2> headerFields;

    static {
        X3.z_2 scalar = IntType.descriptor;
        da.w_2 empty = da.w_2.a;

        X3.q_2[] compiledFieldArr = {new X3.q_2("r", X3.s_2.b(scalar), null, empty, empty, empty), new X3.q_2("g", X3.s_2.b(scalar), null, empty, empty, empty), new X3.q_2("b", X3.s_2.b(scalar), null, empty, empty, empty)};

        colorFields = da.o_2.x(compiledFieldArr);
        // colorFields must already be assigned here. It is passed as backgroundColor's last
        // argument and would otherwise be null.
        headerFields = da.o_2.x(new X3.q_2[]{new X3.q_2("title", X3.s_2.b(StringType.descriptor), null, empty, empty, empty), new X3.q_2("backgroundColor", X3.s_2.b(Color2.descriptor), null, empty, empty, colorFields)});
    }
}
