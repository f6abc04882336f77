package app.graphql.selections;

import java.util.List;

import schema.RegisterDeviceResult;
import app.schema.StringType;

public final class RegisterDeviceMutation {
  public static final List<X3.w_2> registerDeviceQuery;

  public static final List<X3.w_2> deregistrationTokenFields;

  static {
    deregistrationTokenFields = Bb.a_2.n(new X3.q_2("deregistrationToken", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a));
    // Sends fcmToken and variant, and reads back only deregistrationToken.
    registerDeviceQuery = Bb.a_2.n(new X3.q_2("registerDevice", X3.s_2.b(RegisterDeviceResult.type), null, da.w_2.a, da.o_2.x(new X3.o_2("fcmToken", new X3.x_2("fcmToken")), new X3.o_2("variant", new X3.x_2("variant"))), deregistrationTokenFields));
  }
}
