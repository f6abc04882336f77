package app.schema;

import X3.Y_2;

public final class AccessTokenLoginResult {
  public static final Y_2 type;

  static {
    // Initialize the member types before the union.
    int accessToken = AccessToken.index;
    int alternative = AccessTokenLoginAlternative.index;
    // Both members are initialized first; a failure in either aborts this block.
    type = new Y_2("AccessTokenLoginResult");
  }
}
