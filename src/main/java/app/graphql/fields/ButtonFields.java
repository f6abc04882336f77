package app.graphql.fields;

import pl.ixdavia.android.lokalnie.data.networking.model.type.ButtonType;
import app.schema.StringType;

import java.util.List;

public final class ButtonFields {
    public static final List<X3.w_2> buttonFields;

    static {
        X3.z_2 stringScalar = StringType.descriptor;
        X3.z_2 buttonType = ButtonType.Companion.getType();
        // stringScalar2 is the same StringType.descriptor as stringScalar, so url and label share
        // one scalar type despite separate locals.
        X3.z_2 stringScalar2 = StringType.descriptor;
        da.w_2 empty = da.w_2.a;

        X3.q_2[] compiledFieldArr = {new X3.q_2("url", X3.s_2.b(stringScalar), null, empty, empty, empty), new X3.q_2("type", X3.s_2.b(buttonType), null, empty, empty, empty), new X3.q_2("label", X3.s_2.b(stringScalar2), null, empty, empty, empty)};

        buttonFields = da.o_2.x(compiledFieldArr);
    }
}
