package app.graphql.fields;

import app.schema.StringType;

import java.util.List;

public final class MessageFields {
    /**
     * Holds only the message field, so it is built from a single element rather than an array.
     */
    public static final List<X3.w_2> messageFields = Bb.a_2.n(new X3.q_2("message", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a));
}
