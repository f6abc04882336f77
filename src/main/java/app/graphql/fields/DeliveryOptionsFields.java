package app.graphql.fields;

import app.schema.BinaryId;
import app.schema.DeliveryOptionSectionType;
import app.schema.DeliveryOptionType;
import app.schema.StringType;

import java.util.List;

public final class DeliveryOptionsFields {
    /**
     * Field initializers run in textual order, so this is set before the static block, where
     * deliveryOptions needs it as its last argument.
     */
    public static final List<X3.w_2> fields = da.o_2.x(new X3.w_2[]{new X3.q_2("__typename", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), L.G2_2.a(DescriptionFields.fields, "selections", "DeliveryOption", Bb.a_2.n("DeliveryOption"), DescriptionFields.fields)});
    public static final List<X3.w_2> optionFields;
    public static final List<X3.w_2> sectionFields;

    static {
        da.w_2 empty = da.w_2.a;

        X3.q_2[] compiledFieldArr = {new X3.q_2("id", X3.s_2.b(BinaryId.descriptor), null, empty, empty, empty), new X3.q_2("title", X3.s_2.b(StringType.descriptor), null, empty, empty, empty), new X3.q_2("deliveryOptions", E.K_2.a(DeliveryOptionType.descriptor), null, empty, empty, fields)};
        optionFields = da.o_2.x(compiledFieldArr);
        // Built from optionFields, so it must stay after that assignment.
        sectionFields = Bb.a_2.n(new X3.q_2("deliveryOptionsSections", E.K_2.a(DeliveryOptionSectionType.descriptor), null, empty, empty, optionFields));
    }
}
