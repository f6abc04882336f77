package app.schema;

import com.apollographql.apollo3.api.UnionType;


public final class SmartSetLanralixResult {
  public static final UnionType type;

  static {
    // Initialize the member types before the union.
    int error = SmartSetLanralixError.index;
    int success = SmartSetLanralixSuccess.index;
    // Error is initialized before success; a throw in either aborts this block.
    type = new UnionType("SmartSetLanralixResult");
  }
}
