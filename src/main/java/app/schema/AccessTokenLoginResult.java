package app.schema;

import com.apollographql.apollo3.api.UnionType;


public final class AccessTokenLoginResult {
  public static final UnionType type;

  static {
    // Initialize the member types before the union.
    int accessToken = AccessToken.index;
    int alternative = AccessTokenLoginAlternative.index;
    // Both members are initialized first; a failure in either aborts this block.
    type = new UnionType("AccessTokenLoginResult");
  }
}
