package app.graphql.fields;

import java.util.List;

import app.schema.IntType;
import app.schema.StringType;

public final class CoinsFields {
    /**
     * nextCoinsAvailable alone passes the bare IntType descriptor; the other two go through
     * X3.s_2.b.
     */
    public static final List<X3.w_2> coinsSelections = da.o_2.x(new X3.q_2[]{new X3.q_2("grantedCoins", X3.s_2.b(IntType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("nextCoinsAvailable", IntType.descriptor, null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("collectCoinsUrl", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a)});
}
