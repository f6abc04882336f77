package app.graphql.fields;

import java.util.List;

import pl.ixdavia.android.lokalnie.data.networking.model.type.SponsorModalTextColor;
import pl.ixdavia.android.lokalnie.data.networking.model.type.SponsorModalTextSize;

import app.schema.BooleanScalar;
import app.schema.StringType;

public final class SponsorModalTextFields {
    /**
     * Text plus styling: color and size use networking model types, isBold a boolean; all four go
     * through X3.s_2.b.
     */
    public static final List<X3.w_2> sponsorTextSelections = da.o_2.x(new X3.q_2[]{new X3.q_2("text", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("color", X3.s_2.b(SponsorModalTextColor.type), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("size", X3.s_2.b(SponsorModalTextSize.type), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("isBold", X3.s_2.b(BooleanScalar.type), null, da.w_2.a, da.w_2.a, da.w_2.a)});
}
