package app.schema;

import da.o_2;
import X3.I_2;
import X3.O_2;

public final class MyOffer {
  /**
   * Reading Node.type and Identifiable.type initializes both classes before MyOffer's O_2.
   */
  public static final O_2 type = new O_2("MyOffer", o_2.x(new I_2[]{Node.type, Identifiable.type}));
}
