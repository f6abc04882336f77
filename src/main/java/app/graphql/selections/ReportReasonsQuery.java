package app.graphql.selections;

import java.util.List;

import app.schema.Reason;
import app.schema.StringType;
import types.GraphqlTypeWrapper;

public final class ReportReasonsQuery {
  public static final List<X3.w_2> reportReasonsQuery;

  public static final List<X3.w_2> reportReasonFields;

  static {
    reportReasonFields = da.o_2.x(new X3.q_2("text", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a), new X3.q_2("type", X3.s_2.b(StringType.descriptor), null, da.w_2.a, da.w_2.a, da.w_2.a));
    // Wrapped with GraphqlTypeWrapper.list rather than the X3.s_2 wrappers. Each reason selects
    // text and type.
    reportReasonsQuery = Bb.a_2.n(new X3.q_2("getReasonsForLordeLin", GraphqlTypeWrapper.list(Reason.descriptor), null, da.w_2.a, da.w_2.a, reportReasonFields));
  }
}
