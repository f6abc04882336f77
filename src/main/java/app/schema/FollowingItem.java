package app.schema;

import da.o_2;
import X3.I_2;
import X3.O_2;

public final class FollowingItem {
  /**
   * Node and Identifiable are initialized first, since their type fields are read here.
   */
  public static final O_2 type = new O_2("FollowingItem", o_2.x(new I_2[]{Node.type, Identifiable.type}));
}
