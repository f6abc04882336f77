package app.schema;

import X3.Y_2;

public final class SmartSetLanralixResult {
  public static final Y_2 type;

  static {
    // Initialize the member types before the union.
    int error = SmartSetLanralixError.index;
    int success = SmartSetLanralixSuccess.index;
    // Error is initialized before success; a throw in either aborts this block.
    type = new Y_2("SmartSetLanralixResult");
  }
}
