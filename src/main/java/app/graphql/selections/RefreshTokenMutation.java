package app.graphql.selections;

import java.util.List;

import ui.layout.ConditionalSelections;
import app.schema.DateTimeType;
import app.schema.RefreshTokenResult;
import app.schema.StringType;

public final class RefreshTokenMutation {
  public static final List<X3.w_2> refreshTokenQuery;

  public static final List<X3.w_2> refreshTokenUnionFields;

  public static final List<X3.w_2> authErrorFields;

  public static final List<X3.w_2> tokenFields;

  static {
    tokenFields = da.o_2.x(new X3.q_2("accessToken", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("accessTokenExpiresAt", X3.s_2.b(DateTimeType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("refreshToken", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a));
    authErrorFields = Bb.a_2.n(new X3.q_2("message", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a));
    // The result is one of two types, told apart by __typename. AccessToken brings both tokens and
    // the access token expiry; AuthError brings only a message.
    refreshTokenUnionFields = da.o_2.x(new X3.q_2("__typename", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.r_2("AccessToken", Bb.a_2.n("AccessToken"), tokenFields), new X3.r_2("AuthError", Bb.a_2.n("AuthError"), authErrorFields));
    // The field, its argument and the argument's X3.x_2 value are all named refreshToken.
    refreshTokenQuery = Bb.a_2.n(new X3.q_2("refreshToken", X3.s_2.b(RefreshTokenResult.descriptor), null, da.w_2.a, ConditionalSelections.argument("refreshToken", new X3.x_2("refreshToken")), refreshTokenUnionFields));
  }
}
