package bytestream;

public final class Base64 {
  public static final byte[] STANDARD_ALPHABET;

  static {
    // Reads ByteString.EMPTY; the value is unused.
    ByteString empty = ByteString.EMPTY;
    // These are the 64 ASCII bytes of the standard Base64 alphabet, indexed by 6-bit value.
    STANDARD_ALPHABET =
        ByteString.Companion.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
    // The URL-safe alphabet is encoded but not kept.
    ByteString.Companion.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
  }
}
